package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout manufacturer_list, as DataBinderMapperImpl builds it from the inflated root. */
public class ManufacturerListBinding extends ViewDataBinding {
    public ManufacturerListBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
