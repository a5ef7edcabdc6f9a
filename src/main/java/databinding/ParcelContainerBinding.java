/*
 * Binds the parcel_container layout and keeps only its FrameLayout root; callers place children
 * into it, and nothing is looked up here. inflate inflates detached, attaches by hand when asked
 * and wraps the result, so getRoot always returns the inflated frame, never parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.app.tgtg.R;

/** View binding of R.layout.parcel_container: the parcel checkout's frame for its steps (R.id.fragment_container). */
public final class ParcelContainerBinding implements ViewBinding {
    private final FrameLayout rootView;

    private ParcelContainerBinding(View root) {
        rootView = (FrameLayout) root;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ParcelContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.parcel_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ParcelContainerBinding(root);
    }
}
