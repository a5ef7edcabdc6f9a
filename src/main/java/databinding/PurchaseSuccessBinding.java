/*
 * Binds the purchase success screen: a FrameLayout root and inner container, a top image, a Lottie
 * animation, confetti and checkmark images, a back-to-top view, description and hashtag texts, a
 * sharing row, and positive and negative buttons. inflate inflates with no parent and calls bind.
 * bind fetches and casts all eleven children under the root and hands them to the private
 * constructor. getRoot returns the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;

/** View binding of R.layout.purchase_success (written by hand: the views the code uses). */
public final class PurchaseSuccessBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout container;
    public final ImageView tophalfImage;
    public final LottieAnimationView animationView;
    public final ImageView confetti;
    public final ImageView checkmark;
    public final View backToTopView;
    public final TextView description;
    public final TextView hashTag;
    public final LinearLayout sharingLayout;
    public final Button btnPositive;
    public final Button btnNegative;

    private PurchaseSuccessBinding(FrameLayout rootView, FrameLayout container, ImageView tophalfImage, LottieAnimationView animationView, ImageView confetti, ImageView checkmark, View backToTopView, TextView description, TextView hashTag, LinearLayout sharingLayout, Button btnPositive, Button btnNegative) {
        this.rootView = rootView;
        this.container = container;
        this.tophalfImage = tophalfImage;
        this.animationView = animationView;
        this.confetti = confetti;
        this.checkmark = checkmark;
        this.backToTopView = backToTopView;
        this.description = description;
        this.hashTag = hashTag;
        this.sharingLayout = sharingLayout;
        this.btnPositive = btnPositive;
        this.btnNegative = btnNegative;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static PurchaseSuccessBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied until the view is
        // added to a container. Callers that need parent layout params must add the view
        // themselves.
        return bind(inflater.inflate(R.layout.purchase_success, null, false));
    }

    public static PurchaseSuccessBinding bind(View view) {
        // backToTopView is cast to plain View, so any view type under that id is accepted. The
        // other casts throw ClassCastException on a mismatch.
        return new PurchaseSuccessBinding((FrameLayout) view, (FrameLayout) view.findViewById(R.id.container), (ImageView) view.findViewById(R.id.tophalfImage), (LottieAnimationView) view.findViewById(R.id.animationView), (ImageView) view.findViewById(R.id.confetti), (ImageView) view.findViewById(R.id.checkmark), (View) view.findViewById(R.id.backToTopView), (TextView) view.findViewById(R.id.description), (TextView) view.findViewById(R.id.hashTag), (LinearLayout) view.findViewById(R.id.sharingLayout), (Button) view.findViewById(R.id.btnPositive), (Button) view.findViewById(R.id.btnNegative));
    }
}
