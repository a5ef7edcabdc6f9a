package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout favorite_list, as DataBinderMapperImpl builds it from the inflated root. */
public class FavoriteListBinding extends ViewDataBinding {
    public FavoriteListBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
