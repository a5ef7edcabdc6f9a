package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout tracking_consent_view, as DataBinderMapperImpl builds it from the inflated root. */
public class TrackingConsentViewBinding extends ViewDataBinding {
    public TrackingConsentViewBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
