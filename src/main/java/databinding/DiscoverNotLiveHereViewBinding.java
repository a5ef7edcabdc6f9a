package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout discover_not_live_here_view, as DataBinderMapperImpl builds it from the inflated root. */
public class DiscoverNotLiveHereViewBinding extends ViewDataBinding {
    public DiscoverNotLiveHereViewBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
