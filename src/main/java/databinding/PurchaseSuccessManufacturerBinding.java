/*
 * Binds the manufacturer purchase success layout: a top image, a Lottie confetti animation and a
 * browse button under a LinearLayout root. inflate inflates with no parent and calls bind. bind
 * casts the root and three children and passes them to the private constructor. getRoot returns
 * that root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;

/** View binding of R.layout.purchase_success_manufacturer (written by hand: the views the code uses). */
public final class PurchaseSuccessManufacturerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView tophalfImage;
    public final LottieAnimationView confettiView;
    public final Button btnBrowseParcels;

    private PurchaseSuccessManufacturerBinding(LinearLayout rootView, ImageView tophalfImage, LottieAnimationView confettiView, Button btnBrowseParcels) {
        this.rootView = rootView;
        this.tophalfImage = tophalfImage;
        this.confettiView = confettiView;
        this.btnBrowseParcels = btnBrowseParcels;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PurchaseSuccessManufacturerBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.purchase_success_manufacturer, null, false));
    }

    public static PurchaseSuccessManufacturerBinding bind(View view) {
        // findViewById returns null for an absent id, and a cast of null succeeds, so the matching
        // field is then null rather than an exception being thrown.
        return new PurchaseSuccessManufacturerBinding((LinearLayout) view, (ImageView) view.findViewById(R.id.tophalfImage), (LottieAnimationView) view.findViewById(R.id.confettiView), (Button) view.findViewById(R.id.btnBrowseParcels));
    }
}
