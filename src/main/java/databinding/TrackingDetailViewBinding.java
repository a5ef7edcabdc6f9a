package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout tracking_detail_view, as DataBinderMapperImpl builds it from the inflated root. */
public class TrackingDetailViewBinding extends ViewDataBinding {
    public TrackingDetailViewBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
