package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout item_reservation_alert_view_layout, as DataBinderMapperImpl builds it from the inflated root. */
public class ItemReservationAlertViewLayoutBinding extends ViewDataBinding {
    public ItemReservationAlertViewLayoutBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
