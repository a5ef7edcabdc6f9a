/*
 * Binding for one toggleable low-rating reason: it inflates the tag layout and caches its text and
 * its CompoundButton toggle by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;

/** Binding of layout bad_order_rating_tag (one reason of a low rating). */
public final class BadOrderRatingTagBinding extends ViewDataBinding {
    public final TextView tagText;
    public final CompoundButton toggle;

    public BadOrderRatingTagBinding(DataBindingComponent component, View root) {
        // Zero local fields means the superclass tracks no observable fields for this layout.
        super(component, root, 0);
        tagText = root.findViewById(R.id.tagText);
        toggle = root.findViewById(R.id.toggle);
    }

    public static BadOrderRatingTagBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.bad_order_rating_tag, parent, false);
        // addView runs only when attachToParent is true, and needs a non-null parent then.
        if (attachToParent) parent.addView(view);
        return new BadOrderRatingTagBinding(null, view);
    }
}
