package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout discover_donation_view, as DataBinderMapperImpl builds it from the inflated root. */
public class DiscoverDonationViewBinding extends ViewDataBinding {
    public DiscoverDonationViewBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
