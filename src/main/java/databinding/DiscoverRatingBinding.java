package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout discover_rating, as DataBinderMapperImpl builds it from the inflated root. */
public class DiscoverRatingBinding extends ViewDataBinding {
    public DiscoverRatingBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
