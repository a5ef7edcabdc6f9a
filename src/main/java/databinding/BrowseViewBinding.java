package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout browse_view, as DataBinderMapperImpl builds it from the inflated root. */
public class BrowseViewBinding extends ViewDataBinding {
    public BrowseViewBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
