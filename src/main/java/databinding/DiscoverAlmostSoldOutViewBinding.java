package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout discover_almost_sold_out_view, as DataBinderMapperImpl builds it from the inflated root. */
public class DiscoverAlmostSoldOutViewBinding extends ViewDataBinding {
    public DiscoverAlmostSoldOutViewBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
