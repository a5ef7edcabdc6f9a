package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout cookies_dialog_fragment, as DataBinderMapperImpl builds it from the inflated root. */
public class CookiesDialogFragmentBinding extends ViewDataBinding {
    public CookiesDialogFragmentBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
