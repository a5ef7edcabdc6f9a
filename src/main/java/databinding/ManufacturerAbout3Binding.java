package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout manufacturer_about3, as DataBinderMapperImpl builds it from the inflated root. */
public class ManufacturerAbout3Binding extends ViewDataBinding {
    public ManufacturerAbout3Binding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
