/*
 * Data binding for the favorites list screen that, after the base ViewDataBinding setup, looks up
 * the screen's views from the root and wraps the empty-state and loading includes in their own
 * bindings. The public constructor takes a binding component, which it also hands to the nested
 * empty-state binding; inflate passes null for it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.tgtg.R;
import com.app.tgtg.customview.GenericErrorView;

/** Data binding of layout favorite_list, as DataBinderMapperImpl builds it from the inflated root. */
public class FavoriteListBinding extends ViewDataBinding {
    public final TextView titleView;
    public final View favoritesBanner;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final GenericErrorView errorView;
    public final FavoriteListEmptyStateBinding emptyState;
    public final FavoritesLoadingBinding loadingLayout;
    public final View footer;

    public FavoriteListBinding(DataBindingComponent component, View root) {
        // The trailing 0 tells ViewDataBinding that there are no observed local fields to track.
        super(component, root, 0);
        titleView = root.findViewById(R.id.titleView);
        favoritesBanner = root.findViewById(R.id.favoritesBanner);
        swipeRefresh = root.findViewById(R.id.swipeRefresh);
        recyclerView = root.findViewById(R.id.recyclerView);
        errorView = root.findViewById(R.id.errorView);
        // The empty state is a data binding built with the same component, while the loading
        // include is a plain view binding wrapped through bind.
        emptyState = new FavoriteListEmptyStateBinding(component, root.findViewById(R.id.emptyState));
        loadingLayout = FavoritesLoadingBinding.bind(root.findViewById(R.id.loadingLayout));
        footer = root.findViewById(R.id.footer);
    }

    public static FavoriteListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching and adds the root only when attachToParent is
        // true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.favorite_list, parent, false);
        if (attachToParent) parent.addView(root);
        return new FavoriteListBinding(null, root);
    }
}
