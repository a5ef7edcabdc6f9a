/*
 * Binds the checkout overview layout: an address text with an edit button, a progress bar, a pay
 * button and a nested binding for the view under R.id.googlePayBlack. inflate inflates detached,
 * adds the view to parent only when asked, then runs the constructor, which does all lookups.
 * getRoot returns the root cast to LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.app.tgtg.R;

/** View binding of R.layout.checkout_overview (written by hand: the views the code uses). */
public final class OverviewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView addressText;
    public final Button editAddressButton;
    public final ProgressBar loadingView;
    public final Button payButton;
    public final GooglePayLayoutBinding googlePayBlack;

    private OverviewBinding(View root) {
        rootView = (LinearLayout) root;
        addressText = root.findViewById(R.id.addressText);
        editAddressButton = root.findViewById(R.id.editAddressButton);
        loadingView = root.findViewById(R.id.loadingView);
        payButton = root.findViewById(R.id.payButton);
        // The included child is handed to GooglePayLayoutBinding.bind as its root, so this binding
        // holds one nested binding alongside its plain views.
        googlePayBlack = GooglePayLayoutBinding.bind(root.findViewById(R.id.googlePayBlack));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OverviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.checkout_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new OverviewBinding(root);
    }
}
