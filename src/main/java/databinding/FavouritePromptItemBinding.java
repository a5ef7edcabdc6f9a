/*
 * Inflates or wraps one store card of the favourite prompt and exposes its border, images,
 * checkmark and texts as typed fields. Both inflate overloads end in bind, which casts the
 * CardView root and each found child, then passes them all to the private constructor in one call.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.tgtg.R;

/** View binding of layout/favourite_prompt_item.xml. */
public final class FavouritePromptItemBinding implements ViewBinding {
    private final androidx.cardview.widget.CardView rootView;
    public final android.view.View borderView;
    public final android.widget.ImageView ivStoreCover;
    public final android.widget.ImageView ivStoreLogo;
    public final com.app.tgtg.customview.CheckmarkView checkmarkIcon;
    public final android.widget.TextView tvStoreName;
    public final android.widget.TextView tvSubTitle;

    private FavouritePromptItemBinding(androidx.cardview.widget.CardView rootView, android.view.View borderView, android.widget.ImageView ivStoreCover, android.widget.ImageView ivStoreLogo, com.app.tgtg.customview.CheckmarkView checkmarkIcon, android.widget.TextView tvStoreName, android.widget.TextView tvSubTitle) {
        this.rootView = rootView;
        this.borderView = borderView;
        this.ivStoreCover = ivStoreCover;
        this.ivStoreLogo = ivStoreLogo;
        this.checkmarkIcon = checkmarkIcon;
        this.tvStoreName = tvStoreName;
        this.tvSubTitle = tvSubTitle;
    }

    @Override
    public androidx.cardview.widget.CardView getRoot() {
        return rootView;
    }

    public static FavouritePromptItemBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attaching, the card is inflated without parent layout params
        // and the caller must add it.
        return inflate(inflater, null, false);
    }

    public static FavouritePromptItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates against parent so the card gets its layout params, but adds it by hand only
        // when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.favourite_prompt_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FavouritePromptItemBinding bind(View root) {
        // The root cast throws ClassCastException unless the layout's top view is a CardView; a
        // child whose id is absent leaves its field null rather than failing here.
        return new FavouritePromptItemBinding((androidx.cardview.widget.CardView) root,
                (android.view.View) root.findViewById(R.id.borderView),
                (android.widget.ImageView) root.findViewById(R.id.ivStoreCover),
                (android.widget.ImageView) root.findViewById(R.id.ivStoreLogo),
                (com.app.tgtg.customview.CheckmarkView) root.findViewById(R.id.checkmarkIcon),
                (android.widget.TextView) root.findViewById(R.id.tvStoreName),
                (android.widget.TextView) root.findViewById(R.id.tvSubTitle));
    }
}
