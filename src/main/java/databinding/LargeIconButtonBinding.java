package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout large_icon_button, as DataBinderMapperImpl builds it from the inflated root. */
public class LargeIconButtonBinding extends ViewDataBinding {
    public LargeIconButtonBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
