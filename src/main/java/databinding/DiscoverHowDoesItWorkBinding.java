package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout discover_how_does_it_work, as DataBinderMapperImpl builds it from the inflated root. */
public class DiscoverHowDoesItWorkBinding extends ViewDataBinding {
    public DiscoverHowDoesItWorkBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
