/*
 * Binds one row of the order history: a card, store logo and name, a status icon, a date, collect
 * info with its divider, a rating block of five star images and two info views. The constructor
 * resolves each view by id under root once and tells ViewDataBinding there are 0 local fields to
 * observe. inflate supplies the root with no DataBindingComponent.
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

/** Binding of layout order_list_item_new (one order in the history). */
public final class OrderListItemNewBinding extends ViewDataBinding {
    public final View orderCard;
    public final ImageView ivStoreLogo;
    public final ImageView ivOrderStatus;
    public final TextView tvStoreName;
    public final TextView tvDate;
    public final TextView tvCollectInfo;
    public final View collectInfoDivider;
    public final View ratingContainer;
    public final ImageView ivStar1;
    public final ImageView ivStar2;
    public final ImageView ivStar3;
    public final ImageView ivStar4;
    public final ImageView ivStar5;
    public final View unredeemedInfo;
    public final View notCollectedInfo;

    public OrderListItemNewBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        orderCard = root.findViewById(R.id.orderCard);
        ivStoreLogo = root.findViewById(R.id.ivStoreLogo);
        ivOrderStatus = root.findViewById(R.id.ivOrderStatus);
        tvStoreName = root.findViewById(R.id.tvStoreName);
        tvDate = root.findViewById(R.id.tvDate);
        tvCollectInfo = root.findViewById(R.id.tvCollectInfo);
        collectInfoDivider = root.findViewById(R.id.collectInfoDivider);
        // ratingContainer and the stars are each looked up from root, not from inside
        // ratingContainer, so each star id is resolved over the whole row.
        ratingContainer = root.findViewById(R.id.ratingContainer);
        ivStar1 = root.findViewById(R.id.ivStar1);
        ivStar2 = root.findViewById(R.id.ivStar2);
        ivStar3 = root.findViewById(R.id.ivStar3);
        ivStar4 = root.findViewById(R.id.ivStar4);
        ivStar5 = root.findViewById(R.id.ivStar5);
        unredeemedInfo = root.findViewById(R.id.unredeemedInfo);
        notCollectedInfo = root.findViewById(R.id.notCollectedInfo);
    }

    public static OrderListItemNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent and attachToParent go straight to LayoutInflater. When attaching, it returns
        // parent instead of the row, so the lookups then run over the whole parent.
        return new OrderListItemNewBinding(null, inflater.inflate(R.layout.order_list_item_new, parent, attachToParent));
    }
}
