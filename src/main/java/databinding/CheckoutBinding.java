/*
 * Inflates or adopts the checkout summary layout and caches its two buttons, the payment method
 * row and a FrameLayout container. inflate funnels into bind, where every lookup and cast happens.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.app.tgtg.R;

/** View binding of R.layout.checkout_summary (written by hand: the views the code uses). */
public final class CheckoutBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final TextView paymentMethodRow;
    public final FrameLayout fragmentContainer;

    /**
     * The constructor is private, so instances come only from inflate or bind.
     */
    private CheckoutBinding(LinearLayout rootView, Button primaryButton, Button secondaryButton, TextView paymentMethodRow, FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.paymentMethodRow = paymentMethodRow;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CheckoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent's layout params are applied without attaching; addView follows only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.checkout_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CheckoutBinding bind(View view) {
        // The root must be a LinearLayout and each id must resolve to its cast type, or a
        // ClassCastException is thrown; a missing id yields a null field instead.
        return new CheckoutBinding((LinearLayout) view, (Button) view.findViewById(R.id.primaryButton), (Button) view.findViewById(R.id.secondaryButton), (TextView) view.findViewById(R.id.paymentMethodRow), (FrameLayout) view.findViewById(R.id.fragmentContainer));
    }
}
