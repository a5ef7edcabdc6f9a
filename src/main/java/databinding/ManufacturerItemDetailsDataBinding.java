package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout manufacturer_item_details, as DataBinderMapperImpl builds it from the inflated root. */
public class ManufacturerItemDetailsDataBinding extends ViewDataBinding {
    public ManufacturerItemDetailsDataBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
