/*
 * Exposes the views of the manufacturer item details screen: a header with cover image and logo,
 * title and status text, pickup and delivery info, prices, store details, a footer and the bottom
 * bar with its action button. inflate builds the layout without a parent, and the constructor
 * looks each view up once, in field order. Several fields are second names for one view, so
 * writing through either name affects the same object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import com.app.tgtg.R;
import com.app.tgtg.customview.ItemFooterView;
import com.app.tgtg.customview.ItemStoreDetailsView;

/**
 * View binding of R.layout.manufacturer_item_details (written by hand: the views the code uses).
 * The screen and its helpers name some views twice: detailsButton is the back button
 * (ibBackContainerMnu), shareButton is ibShareContainerMnu and actionButton is btnPositiveMnu.
 */
public final class ManufacturerItemDetailsBinding implements ViewBinding {
    /**
     * The inflated root cast to FrameLayout, which is the same object as rootLayout.
     */
    private final FrameLayout rootView;
    public final FrameLayout rootLayout;
    public final MotionLayout motionLayout;
    public final FrameLayout header;
    public final View headerBackground;
    public final ImageView coverImageMnu;
    public final TextView statusLabel;
    public final ImageView ivStoreLogoMnu;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView newLabelMnu;
    public final TextView storeName;
    public final LinearLayout timeInfoLayoutMnu;
    public final TextView pickupIntervalText;
    public final TextView collectTextBoldMnu;
    public final TextView deliveryText;
    public final TextView statusView;
    public final LinearLayout itemCard;
    public final TextView tvOldPriceMnu;
    public final TextView price;
    public final ItemStoreDetailsView storeDetails;
    public final ItemFooterView footer;
    public final ImageButton ibBackContainerMnu;
    public final ImageButton detailsButton;
    public final TextView itemNameTopTvMnu;
    public final Button ibShareContainerMnu;
    public final Button shareButton;
    public final View bottomNavShadowMnu;
    public final FrameLayout bottomNavLayoutMnu;
    public final LinearLayout bottomNavMnu;
    public final Button btnPositiveMnu;
    public final Button actionButton;

    private ManufacturerItemDetailsBinding(View root) {
        // Throws ClassCastException if the layout's root is not a FrameLayout.
        rootView = (FrameLayout) root;
        // rootLayout is not a lookup but the root itself, so rootLayout == getRoot().
        rootLayout = rootView;
        // Each assignment to a typed field checks the class, so a view of another type under an id
        // throws ClassCastException, and a missing id leaves the field null.
        motionLayout = root.findViewById(R.id.motionLayout);
        header = root.findViewById(R.id.header);
        headerBackground = root.findViewById(R.id.headerBackground);
        coverImageMnu = root.findViewById(R.id.coverImageMnu);
        statusLabel = root.findViewById(R.id.statusLabel);
        ivStoreLogoMnu = root.findViewById(R.id.ivStoreLogoMnu);
        titleText = root.findViewById(R.id.titleText);
        subtitleText = root.findViewById(R.id.subtitleText);
        newLabelMnu = root.findViewById(R.id.newLabelMnu);
        storeName = root.findViewById(R.id.storeName);
        timeInfoLayoutMnu = root.findViewById(R.id.timeInfoLayoutMnu);
        pickupIntervalText = root.findViewById(R.id.pickupIntervalText);
        collectTextBoldMnu = root.findViewById(R.id.collectTextBoldMnu);
        deliveryText = root.findViewById(R.id.deliveryText);
        statusView = root.findViewById(R.id.statusView);
        itemCard = root.findViewById(R.id.itemCard);
        tvOldPriceMnu = root.findViewById(R.id.tvOldPriceMnu);
        price = root.findViewById(R.id.price);
        storeDetails = root.findViewById(R.id.storeDetails);
        footer = root.findViewById(R.id.footer);
        ibBackContainerMnu = root.findViewById(R.id.ibBackContainerMnu);
        // An alias of the back button, not a separate view, so a listener set through one name is
        // set on the other.
        detailsButton = ibBackContainerMnu;
        itemNameTopTvMnu = root.findViewById(R.id.itemNameTopTvMnu);
        ibShareContainerMnu = root.findViewById(R.id.ibShareContainerMnu);
        // shareButton likewise aliases the share container Button.
        shareButton = ibShareContainerMnu;
        bottomNavShadowMnu = root.findViewById(R.id.bottomNavShadowMnu);
        bottomNavLayoutMnu = root.findViewById(R.id.bottomNavLayoutMnu);
        bottomNavMnu = root.findViewById(R.id.bottomNavMnu);
        btnPositiveMnu = root.findViewById(R.id.btnPositiveMnu);
        // Each alias must come after the field it copies, as Java rejects reading a final field
        // before it is assigned.
        actionButton = btnPositiveMnu;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ManufacturerItemDetailsBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent, so the root gets no LayoutParams until it is added to a
        // container.
        return new ManufacturerItemDetailsBinding(inflater.inflate(R.layout.manufacturer_item_details, null, false));
    }
}
