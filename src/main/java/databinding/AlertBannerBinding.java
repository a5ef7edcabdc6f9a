package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout alert_banner, as DataBinderMapperImpl builds it from the inflated root. */
public class AlertBannerBinding extends ViewDataBinding {
    public AlertBannerBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
