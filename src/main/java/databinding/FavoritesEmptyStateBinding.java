package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;

/** View binding of layout/favorites_empty_state.xml. */
public final class FavoritesEmptyStateBinding implements ViewBinding {
    public final View container;
    public final View image;
    public final LottieAnimationView animationView;
    public final View gotoDiscoverBtn;

    private FavoritesEmptyStateBinding(View container) {
        this.container = container;
        image = container.findViewById(R.id.image);
        animationView = container.findViewById(R.id.animationView);
        gotoDiscoverBtn = container.findViewById(R.id.gotoDiscoverBtn);
    }

    @Override
    public View getRoot() {
        return container;
    }

    public static FavoritesEmptyStateBinding bind(View root) {
        return new FavoritesEmptyStateBinding(root);
    }
}
