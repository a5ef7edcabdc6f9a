package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout list_item_view, as DataBinderMapperImpl builds it from the inflated root. */
public class ListItemViewBinding extends ViewDataBinding {
    public ListItemViewBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
