package androidx.databinding;

/**
 * Stand-in for androidx.databinding's DataBindingComponent (the data-binding runtime is not served):
 * the component a binding's adapters come from; this app declares none.
 */
public interface DataBindingComponent {
}
