/*
 * Holds the animation, payment logo, two description texts and cancel button of the layout shown
 * while waiting on a third party. inflate builds the layout unattached, optionally adds it to the
 * parent, and the constructor casts the root and finds each view by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;

/** View binding of R.layout.wait_third_party (written by hand: the views the code uses). */
public final class WaitThirdPartyBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LottieAnimationView animationLogo;
    public final ImageView paymentLogo;
    public final TextView descriptionMiddle;
    public final TextView descriptionBottom;
    public final Button btnCancel;

    private WaitThirdPartyBinding(View root) {
        // The cast requires the layout's root to be a LinearLayout; any other root throws
        // ClassCastException here, and it is this cast that lets getRoot return the narrower type.
        rootView = (LinearLayout) root;
        animationLogo = root.findViewById(R.id.animationLogo);
        paymentLogo = root.findViewById(R.id.paymentLogo);
        descriptionMiddle = root.findViewById(R.id.descriptionMiddle);
        descriptionBottom = root.findViewById(R.id.descriptionBottom);
        btnCancel = root.findViewById(R.id.btnCancel);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static WaitThirdPartyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false so that inflate returns the layout's root; with true it would return the
        // parent, and the cast above would then be applied to the parent.
        View root = inflater.inflate(R.layout.wait_third_party, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new WaitThirdPartyBinding(root);
    }
}
