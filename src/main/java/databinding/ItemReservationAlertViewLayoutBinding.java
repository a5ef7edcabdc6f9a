/*
 * Gives a data-binding wrapper over the reservation alert layout, with direct fields for its icon,
 * title, description and badge. inflate creates the view, adds it to the parent when asked and
 * builds the binding with no DataBindingComponent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;

/** Data binding of layout item_reservation_alert_view_layout (app.ui.ReservationAlertView): icon, title, description and badge. */
public class ItemReservationAlertViewLayoutBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView title;
    public final TextView description;
    public final View badge;

    public ItemReservationAlertViewLayoutBinding(DataBindingComponent component, View root) {
        // The 0 tells ViewDataBinding there are no observable local fields to track.
        super(component, root, 0);
        icon = root.findViewById(R.id.icon);
        title = root.findViewById(R.id.title);
        description = root.findViewById(R.id.description);
        badge = root.findViewById(R.id.badge);
    }

    public static ItemReservationAlertViewLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_reservation_alert_view_layout, parent, false);
        // Inflation used parent only for LayoutParams; attaching here needs a non-null parent, or
        // addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemReservationAlertViewLayoutBinding(null, root);
    }
}
