package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout cookies_detail_dialog_fragment, as DataBinderMapperImpl builds it from the inflated root. */
public class CookiesDetailDialogFragmentBinding extends ViewDataBinding {
    public CookiesDetailDialogFragmentBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
