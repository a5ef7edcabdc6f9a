package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout discover_location_card, as DataBinderMapperImpl builds it from the inflated root. */
public class DiscoverLocationCardBinding extends ViewDataBinding {
    public DiscoverLocationCardBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
