package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout account_details_view, as DataBinderMapperImpl builds it from the inflated root. */
public class AccountDetailsViewBinding extends ViewDataBinding {
    public AccountDetailsViewBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
