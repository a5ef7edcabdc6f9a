package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout discover_careers, as DataBinderMapperImpl builds it from the inflated root. */
public class DiscoverCareersBinding extends ViewDataBinding {
    public DiscoverCareersBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
