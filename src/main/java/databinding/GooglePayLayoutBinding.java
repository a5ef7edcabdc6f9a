/*
 * Inflates or wraps the Google Pay layout and exposes only its RelativeLayout root, with no child
 * views looked up.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;
import com.app.tgtg.R;

/** View binding of R.layout.google_pay_layout (written by hand: the views the code uses). */
public final class GooglePayLayoutBinding implements ViewBinding {
    private final RelativeLayout rootView;

    private GooglePayLayoutBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static GooglePayLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, then adds the root by hand only when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.google_pay_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GooglePayLayoutBinding bind(View view) {
        // Throws ClassCastException if view is not a RelativeLayout.
        return new GooglePayLayoutBinding((RelativeLayout) view);
    }
}
