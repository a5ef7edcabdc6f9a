package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout discover_no_recommendation, as DataBinderMapperImpl builds it from the inflated root. */
public class DiscoverNoRecommendationBinding extends ViewDataBinding {
    public DiscoverNoRecommendationBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
