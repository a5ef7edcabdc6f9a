/*
 * Holds the title, voucher text, payment icon and two buttons of the voucher popup layout. bind
 * wraps a root that is already inflated, so the caller inflates and attaches it; the constructor
 * finds each view once by id.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.app.tgtg.R;

/** Binding of layout fake_door_with_voucher_popup (app.ui.VoucherPopupFragment). */
public final class VoucherPopupBinding implements ViewBinding {
    private final View root;
    public final TextView title;
    public final TextView voucherInfo;
    public final ImageView paymentIcon;
    public final Button okBtn;
    public final Button negativeBtn;

    private VoucherPopupBinding(View root) {
        this.root = root;
        // None of these lookups is checked, so an id missing from the root leaves its field null
        // instead of failing here.
        title = root.findViewById(R.id.title);
        voucherInfo = root.findViewById(R.id.voucherInfo);
        paymentIcon = root.findViewById(R.id.paymentIcon);
        okBtn = root.findViewById(R.id.okBtn);
        negativeBtn = root.findViewById(R.id.negativeBtn);
    }

    public static VoucherPopupBinding bind(View root) {
        return new VoucherPopupBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
