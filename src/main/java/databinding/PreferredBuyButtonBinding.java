/*
 * Binds the preferred buy button layout: an inner button layout, an icon, a helper text and a
 * title text under a ConstraintLayout root. inflate inflates detached, attaches on request and
 * calls bind. bind casts the root and four children and passes them to the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.app.tgtg.R;

/** View binding of R.layout.preferred_buy_button (written by hand: the views the code uses). */
public final class PreferredBuyButtonBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout buttonLayout;
    public final ImageView iconView;
    public final TextView helperTextView;
    public final TextView titleTextView;
    /**
     * containerLayout is not looked up by id. The constructor sets it to the root, so it and
     * getRoot() are the same view.
     */
    public final ConstraintLayout containerLayout;

    /**
     * Only five views arrive; the root fills both rootView and containerLayout.
     */
    private PreferredBuyButtonBinding(ConstraintLayout rootView, ConstraintLayout buttonLayout, ImageView iconView, TextView helperTextView, TextView titleTextView) {
        this.containerLayout = rootView;
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
        this.iconView = iconView;
        this.helperTextView = helperTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PreferredBuyButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.preferred_buy_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PreferredBuyButtonBinding bind(View view) {
        return new PreferredBuyButtonBinding((ConstraintLayout) view, (ConstraintLayout) view.findViewById(R.id.buttonLayout), (ImageView) view.findViewById(R.id.iconView), (TextView) view.findViewById(R.id.helperTextView), (TextView) view.findViewById(R.id.titleTextView));
    }
}
