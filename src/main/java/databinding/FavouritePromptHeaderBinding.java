/*
 * Inflates or wraps the favourite prompt header, whose whole layout is a single TextView that
 * serves as the binding's root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.tgtg.R;

/** View binding of layout/favourite_prompt_header.xml. */
public final class FavouritePromptHeaderBinding implements ViewBinding {
    private final android.widget.TextView rootView;

    private FavouritePromptHeaderBinding(android.widget.TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public android.widget.TextView getRoot() {
        return rootView;
    }

    public static FavouritePromptHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FavouritePromptHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching so the TextView gets parent layout params,
        // then adds it only when attachToParent is true; that case needs a non-null parent.
        View root = inflater.inflate(R.layout.favourite_prompt_header, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FavouritePromptHeaderBinding bind(View root) {
        // Throws ClassCastException if the given root is not a TextView.
        return new FavouritePromptHeaderBinding((android.widget.TextView) root);
    }
}
