/*
 * Inflates or wraps the favourite prompt screen: a LinearLayout root holding a RecyclerView of
 * items and two buttons. Both inflate overloads end in bind, which casts the root and each found
 * child and passes them to the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.tgtg.R;

/** View binding of layout/fragment_favourite_prompt.xml. */
public final class FragmentFavouritePromptBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;
    public final androidx.recyclerview.widget.RecyclerView itemsRecyclerView;
    public final android.widget.Button btnSkip;
    public final android.widget.Button btnContinueFavourite;

    private FragmentFavouritePromptBinding(android.widget.LinearLayout rootView, androidx.recyclerview.widget.RecyclerView itemsRecyclerView, android.widget.Button btnSkip, android.widget.Button btnContinueFavourite) {
        this.rootView = rootView;
        this.itemsRecyclerView = itemsRecyclerView;
        this.btnSkip = btnSkip;
        this.btnContinueFavourite = btnContinueFavourite;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentFavouritePromptBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attaching, the root has no parent layout params and is left
        // for the caller to place.
        return inflate(inflater, null, false);
    }

    public static FragmentFavouritePromptBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for its layout params without attaching, then adds the root by
        // hand only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_favourite_prompt, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentFavouritePromptBinding bind(View root) {
        // The root cast throws ClassCastException unless the layout's top view is a LinearLayout;
        // an absent child id leaves that field null.
        return new FragmentFavouritePromptBinding((android.widget.LinearLayout) root,
                (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.itemsRecyclerView),
                (android.widget.Button) root.findViewById(R.id.btnSkip),
                (android.widget.Button) root.findViewById(R.id.btnContinueFavourite));
    }
}
