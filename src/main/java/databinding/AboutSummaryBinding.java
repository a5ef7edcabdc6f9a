/*
 * Holds the inflated about page, whose root view is a single TextView, and hands that view back
 * through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.app.tgtg.R;

/** View binding of R.layout.manufacturer_about3 (written by hand: the page is its one view). */
public final class AboutSummaryBinding implements ViewBinding {
    private final TextView rootView;

    private AboutSummaryBinding(View root) {
        // The cast throws ClassCastException when the layout's root is any other view type.
        rootView = (TextView) root;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static AboutSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater size the root from parent's layout
        // params; addView then attaches it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.manufacturer_about3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new AboutSummaryBinding(root);
    }
}
