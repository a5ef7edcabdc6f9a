package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout discover_nothing_within_distance_view, as DataBinderMapperImpl builds it from the inflated root. */
public class DiscoverNothingWithinDistanceViewBinding extends ViewDataBinding {
    public DiscoverNothingWithinDistanceViewBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
