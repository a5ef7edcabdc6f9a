/*
 * Binds the payment form layout and exposes only its pay button. inflate inflates detached, adds
 * the view to parent when asked, then calls bind. bind casts the root to LinearLayout and the
 * R.id.btnPay view to Button, so either mismatch throws ClassCastException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.app.tgtg.R;

/** View binding of R.layout.payment_form (written by hand: the views the code uses). */
public final class PaymentFormBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button btnPay;

    private PaymentFormBinding(LinearLayout rootView, Button btnPay) {
        this.rootView = rootView;
        this.btnPay = btnPay;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PaymentFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.payment_form, parent, false);
        // Attaching after inflation keeps the returned view the form root. parent must be non-null
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PaymentFormBinding bind(View view) {
        return new PaymentFormBinding((LinearLayout) view, (Button) view.findViewById(R.id.btnPay));
    }
}
