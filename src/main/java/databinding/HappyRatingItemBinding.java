/*
 * Wraps one inflated rating reason row and looks up its reason text view from the given root.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.app.tgtg.R;

/** Binding of layout happy_rating_item (one good reason of a high rating). */
public final class HappyRatingItemBinding implements ViewBinding {
    private final View root;
    public final TextView tvReason;

    private HappyRatingItemBinding(View root) {
        this.root = root;
        // A missing tvReason id leaves the field null, since findViewById returns null rather than
        // throwing.
        tvReason = root.findViewById(R.id.tvReason);
    }

    public static HappyRatingItemBinding bind(View root) {
        return new HappyRatingItemBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
