package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout list_item_manufacturer_about, as DataBinderMapperImpl builds it from the inflated root. */
public class ListItemManufacturerAboutBinding extends ViewDataBinding {
    public ListItemManufacturerAboutBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
