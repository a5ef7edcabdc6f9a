/*
 * Wraps the favorites loading layout's root without looking up any children; bind simply stores
 * the given view, which getRoot returns.
 */
package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** View binding of layout/favorites_loading.xml. */
public final class FavoritesLoadingBinding implements ViewBinding {
    private final View rootView;

    private FavoritesLoadingBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FavoritesLoadingBinding bind(View root) {
        return new FavoritesLoadingBinding(root);
    }
}
