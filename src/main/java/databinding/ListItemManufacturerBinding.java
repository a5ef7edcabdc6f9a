/*
 * Provides typed access to one manufacturer list row: tooltip, card, cover and logo images,
 * badges, name, delivery and pickup text, prices and an extra content area. The constructor hands
 * the root to ViewDataBinding, keeps it as a LinearLayout and looks each child up once; inflate
 * builds a detached row and passes no DataBindingComponent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.app.tgtg.R;

/** View binding of R.layout.list_item_manufacturer (written by hand: the views the code uses). */
public final class ListItemManufacturerBinding extends ViewDataBinding {
    private final LinearLayout rootView;
    public final View tooltip;
    public final View tooltipAction;
    public final CardView itemCard;
    public final ImageView ivStoreCoverImage;
    public final View itemStateBackground;
    public final TextView tvNewBadge;
    public final TextView tvLastChance;
    public final View storeInfoContainer;
    public final ImageView ivStoreLogo;
    public final TextView tvItemName;
    public final View itemInfoContainer;
    public final TextView tvDeliveryInfo;
    public final TextView tvPickupInfo;
    public final View priceContainer;
    public final TextView tvOriginalPrice;
    public final TextView tvPrice;
    public final View additionalContent;

    public ListItemManufacturerBinding(DataBindingComponent component, View root) {
        // The 0 declares no observable local fields for ViewDataBinding to watch.
        super(component, root, 0);
        // Throws ClassCastException if the layout's root is not a LinearLayout; getRoot returns
        // this typed copy.
        rootView = (LinearLayout) root;
        // Each lookup is assigned to a typed field, so a view of another class under the id throws
        // ClassCastException, while a missing id leaves the field null.
        tooltip = root.findViewById(R.id.tooltip);
        tooltipAction = root.findViewById(R.id.tooltipAction);
        itemCard = root.findViewById(R.id.itemCard);
        ivStoreCoverImage = root.findViewById(R.id.ivStoreCoverImage);
        itemStateBackground = root.findViewById(R.id.itemStateBackground);
        tvNewBadge = root.findViewById(R.id.tvNewBadge);
        tvLastChance = root.findViewById(R.id.tvLastChance);
        storeInfoContainer = root.findViewById(R.id.storeInfoContainer);
        ivStoreLogo = root.findViewById(R.id.ivStoreLogo);
        tvItemName = root.findViewById(R.id.tvItemName);
        itemInfoContainer = root.findViewById(R.id.itemInfoContainer);
        tvDeliveryInfo = root.findViewById(R.id.tvDeliveryInfo);
        tvPickupInfo = root.findViewById(R.id.tvPickupInfo);
        priceContainer = root.findViewById(R.id.priceContainer);
        tvOriginalPrice = root.findViewById(R.id.tvOriginalPrice);
        tvPrice = root.findViewById(R.id.tvPrice);
        additionalContent = root.findViewById(R.id.additionalContent);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ListItemManufacturerBinding inflate(LayoutInflater inflater) {
        // A null parent means the row is neither attached nor given LayoutParams from a container,
        // so the caller adds it.
        return new ListItemManufacturerBinding(null, inflater.inflate(R.layout.list_item_manufacturer, null, false));
    }
}
