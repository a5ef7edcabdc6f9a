/*
 * Inflates or adopts the order history screen and caches its list, error view, pull-to-refresh
 * layout and two groups of header and bottom views. inflate goes through bind, so both paths share
 * one constructor that does every lookup on the given root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.app.tgtg.R;
import com.app.tgtg.customview.GenericErrorView;

/** Binding of layout activity_order_list (the order history). */
public final class ActivityOrderListBinding implements ViewBinding {
    private final View root;
    public final RecyclerView rvOrders;
    public final GenericErrorView errorView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final Toolbar toolbar;
    public final BottomNav bottomNav;

    /**
     * The Toolbar and BottomNav holders search the same root, not a sub-view, for their ids.
     */
    private ActivityOrderListBinding(View root) {
        this.root = root;
        rvOrders = root.findViewById(R.id.rvOrders);
        errorView = root.findViewById(R.id.errorView);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        toolbar = new Toolbar(root);
        bottomNav = new BottomNav(root);
    }

    public static ActivityOrderListBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root carries no container layout params until the caller
        // attaches it.
        return bind(inflater.inflate(R.layout.activity_order_list, null, false));
    }

    /**
     * bind does no inflation; it suits a view already inflated elsewhere, and each field is null
     * if that view lacks the id.
     */
    public static ActivityOrderListBinding bind(View root) {
        return new ActivityOrderListBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static final class Toolbar {
        public final View backButton;
        public final TextView titleView;

        Toolbar(View root) {
            backButton = root.findViewById(R.id.backButton);
            titleView = root.findViewById(R.id.titleView);
        }
    }

    public static final class BottomNav {
        public final TextView orderCountLabel;
        public final ImageView bagIcon;
        public final TextView bagCount;

        BottomNav(View root) {
            orderCountLabel = root.findViewById(R.id.orderCountLabel);
            bagIcon = root.findViewById(R.id.bagIcon);
            bagCount = root.findViewById(R.id.bagCount);
        }
    }
}
