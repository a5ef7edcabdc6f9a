package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout list_item_manufacturer_more, as DataBinderMapperImpl builds it from the inflated root. */
public class ListItemManufacturerMoreBinding extends ViewDataBinding {
    public ListItemManufacturerMoreBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
