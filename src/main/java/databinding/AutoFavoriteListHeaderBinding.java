package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout auto_favorite_list_header, as DataBinderMapperImpl builds it from the inflated root. */
public class AutoFavoriteListHeaderBinding extends ViewDataBinding {
    public AutoFavoriteListHeaderBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
