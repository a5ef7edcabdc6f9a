/*
 * Inflates the manufacturer items screen and looks up its header, refresh, list, placeholder and
 * error views from the root. Only inflate builds it and there is no bind, so a binding always
 * comes from a freshly inflated layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.app.tgtg.R;
import com.app.tgtg.customview.GenericErrorView;

/** View binding of R.layout.fragment_manufacturer_items (written by hand: the views the code uses). */
public final class FragmentManufacturerItemsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout headerContainer;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final FrameLayout itemsContainer;
    public final RecyclerView rvItems;
    public final View placeholderView;
    public final GenericErrorView errorView;

    private FragmentManufacturerItemsBinding(View root) {
        // Casting the root throws ClassCastException unless the layout's top view is a
        // LinearLayout; child lookups that miss leave their field null.
        rootView = (LinearLayout) root;
        headerContainer = root.findViewById(R.id.headerContainer);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        itemsContainer = root.findViewById(R.id.itemsContainer);
        rvItems = root.findViewById(R.id.rvItems);
        placeholderView = root.findViewById(R.id.placeholderView);
        errorView = root.findViewById(R.id.errorView);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentManufacturerItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but without attaching gives the root parent layout params; it is
        // added by hand only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_manufacturer_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentManufacturerItemsBinding(root);
    }
}
