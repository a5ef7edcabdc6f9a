package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout opt_in_template, as DataBinderMapperImpl builds it from the inflated root. */
public class OptInTemplateBinding extends ViewDataBinding {
    public OptInTemplateBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
