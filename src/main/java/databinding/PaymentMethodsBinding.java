/*
 * Binds the payment methods layout: a title, two frames, the methods list, an error text, a
 * progress bar, a preferred buy button and a nested binding for the view under
 * R.id.googlePayLayout. inflate inflates detached, attaches on request and calls bind. bind looks
 * up and casts each child under the root in one expression and hands them to the private
 * constructor. getRoot returns the root as LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.app.tgtg.R;
import com.app.tgtg.customview.PreferredBuyButton;

/** View binding of R.layout.payment_methods (written by hand: the views the code uses). */
public final class PaymentMethodsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView titleText;
    public final FrameLayout contentLayout;
    public final FrameLayout contentContainer;
    public final RecyclerView methodsList;
    public final TextView errorText;
    public final ProgressBar loadingView;
    /**
     * preferredButton is the app's own PreferredBuyButton view type, and the cast in bind fails if
     * that id holds any other view class.
     */
    public final PreferredBuyButton preferredButton;
    public final GooglePayLayoutBinding googlePayLayout;

    private PaymentMethodsBinding(LinearLayout rootView, TextView titleText, FrameLayout contentLayout, FrameLayout contentContainer, RecyclerView methodsList, TextView errorText, ProgressBar loadingView, PreferredBuyButton preferredButton, GooglePayLayoutBinding googlePayLayout) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.contentContainer = contentContainer;
        this.methodsList = methodsList;
        this.errorText = errorText;
        this.loadingView = loadingView;
        this.preferredButton = preferredButton;
        this.googlePayLayout = googlePayLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PaymentMethodsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.payment_methods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PaymentMethodsBinding bind(View view) {
        // The nested binding is created inside the same call, so building this binding also builds
        // the GooglePayLayoutBinding over that child.
        return new PaymentMethodsBinding((LinearLayout) view, (TextView) view.findViewById(R.id.titleText), (FrameLayout) view.findViewById(R.id.contentLayout), (FrameLayout) view.findViewById(R.id.contentContainer), (RecyclerView) view.findViewById(R.id.methodsList), (TextView) view.findViewById(R.id.errorText), (ProgressBar) view.findViewById(R.id.loadingView), (PreferredBuyButton) view.findViewById(R.id.preferredButton), GooglePayLayoutBinding.bind(view.findViewById(R.id.googlePayLayout)));
    }
}
