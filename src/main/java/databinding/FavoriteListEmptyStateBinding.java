package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout favorite_list_empty_state, as DataBinderMapperImpl builds it from the inflated root. */
public class FavoriteListEmptyStateBinding extends ViewDataBinding {
    public FavoriteListEmptyStateBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
