package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout generic_error_view, as DataBinderMapperImpl builds it from the inflated root. */
public class GenericErrorViewBinding extends ViewDataBinding {
    public GenericErrorViewBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
