package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout discover_carousel, as DataBinderMapperImpl builds it from the inflated root. */
public class DiscoverCarouselBinding extends ViewDataBinding {
    public DiscoverCarouselBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
