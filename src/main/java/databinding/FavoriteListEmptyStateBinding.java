/*
 * Data binding for the favorites empty state that keeps the root and looks up its image, animation
 * and button from it.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;

/** Data binding of layout favorite_list_empty_state, as DataBinderMapperImpl builds it from the inflated root. */
public class FavoriteListEmptyStateBinding extends ViewDataBinding {
    public final View container;
    public final View image;
    public final LottieAnimationView animationView;
    public final View gotoDiscoverBtn;

    public FavoriteListEmptyStateBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // container is the root view itself, not a looked-up child, so changing its visibility
        // shows or hides the whole empty state.
        container = root;
        image = root.findViewById(R.id.image);
        animationView = root.findViewById(R.id.animationView);
        gotoDiscoverBtn = root.findViewById(R.id.gotoDiscoverBtn);
    }
}
