package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.app.tgtg.R;
import com.app.tgtg.customview.GenericErrorView;

/** View binding of layout/favorite_list.xml. */
public final class FragmentFavoritesBinding implements ViewBinding {
    private final View rootView;
    public final TextView titleView;
    public final View favoritesBanner;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final GenericErrorView errorView;
    public final FavoritesEmptyStateBinding emptyState;
    public final FavoritesLoadingBinding loadingLayout;
    public final View footer;

    private FragmentFavoritesBinding(View rootView) {
        this.rootView = rootView;
        titleView = rootView.findViewById(R.id.titleView);
        favoritesBanner = rootView.findViewById(R.id.favoritesBanner);
        swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        errorView = rootView.findViewById(R.id.errorView);
        emptyState = FavoritesEmptyStateBinding.bind(rootView.findViewById(R.id.emptyState));
        loadingLayout = FavoritesLoadingBinding.bind(rootView.findViewById(R.id.loadingLayout));
        footer = rootView.findViewById(R.id.footer);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentFavoritesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.favorite_list, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentFavoritesBinding(root);
    }
}
