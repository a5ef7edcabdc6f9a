/*
 * Full-screen dialog about a payment method that takes its title and icon from its arguments. When
 * vouchers are disabled it hides the voucher text and the negative button. Both buttons report to
 * the parent fragment through VoucherPopupListener, and taps do nothing if the parent does not
 * implement it.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding.VoucherPopupBinding
import app.helpers.AppInfoUtils
import app.logging.AppLogger
import app.utils.ClickAndErrorHelpers
import com.app.tgtg.R

internal class VoucherPopupFragment : DialogFragment() {
    /**
     * Assigned in onCreateView; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VoucherPopupBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created, which is why this happens in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.full_screen_dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = inflater.inflate(R.layout.fake_door_with_voucher_popup, container, false)
        val binding = VoucherPopupBinding.bind(rootView)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window!!.setWindowAnimations(R.style.waiting_third_party_popup_animation)
        // requireArguments throws if no bundle was set. The name and icon are null when their keys
        // are missing, and enableVouchers defaults to false.
        val paymentMethodName = requireArguments().getString("paymentMethodName")
        val paymentMethodIcon = requireArguments().getString("paymentMethodIcon")
        val enableVouchers = requireArguments().getBoolean("enableVouchers", false)
        AppLogger.log("NAme -> $paymentMethodName")

        binding.title.text = getString(R.string.ape_main_title).format(paymentMethodName)
        // INVISIBLE rather than GONE keeps their space in the layout, and the negative button is
        // also disabled so it cannot take taps.
        if (!enableVouchers) {
            binding.voucherInfo.visibility = View.INVISIBLE
            binding.negativeBtn.visibility = View.INVISIBLE
            binding.negativeBtn.isEnabled = false
            binding.negativeBtn.isClickable = false
            binding.okBtn.text = getString(R.string.ape_ok_btn_no_voucher)
        }
        // The image load is tied to the parent fragment; requireParentFragment throws if this
        // dialog was not added as a child of a fragment.
        AppInfoUtils.loadImage(
            requireParentFragment(),
            paymentMethodIcon,
            binding.paymentIcon
        )
        ClickAndErrorHelpers.setClickListener(
            binding.okBtn,
            {
                if (requireParentFragment() is VoucherPopupListener) {
                    // With vouchers disabled, OK is the only choice and reports a cancel, which
                    // matches its no-voucher label.
                    if (enableVouchers) {
                        (requireParentFragment() as VoucherPopupListener).onConfirmed()
                    } else {
                        (requireParentFragment() as VoucherPopupListener).onCancelled()
                    }
                }
            }
        )

        ClickAndErrorHelpers.setClickListener(
            binding.negativeBtn,
            {
                if (requireParentFragment() is VoucherPopupListener) {
                    (requireParentFragment() as VoucherPopupListener).onCancelled()
                }
            }
        )
    }

    /**
     * The parent fragment implements this to receive the user's choice from either button.
     */
    interface VoucherPopupListener {
        fun onConfirmed()
        fun onCancelled()
    }
}
