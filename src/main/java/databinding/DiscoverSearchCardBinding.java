package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout discover_search_card, as DataBinderMapperImpl builds it from the inflated root. */
public class DiscoverSearchCardBinding extends ViewDataBinding {
    public DiscoverSearchCardBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
