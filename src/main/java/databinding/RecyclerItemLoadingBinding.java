package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout recycler_item_loading, as DataBinderMapperImpl builds it from the inflated root. */
public class RecyclerItemLoadingBinding extends ViewDataBinding {
    public RecyclerItemLoadingBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
