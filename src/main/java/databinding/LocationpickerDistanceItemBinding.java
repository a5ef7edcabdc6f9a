package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout locationpicker_distance_item, as DataBinderMapperImpl builds it from the inflated root. */
public class LocationpickerDistanceItemBinding extends ViewDataBinding {
    public LocationpickerDistanceItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
