package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding.WaitThirdPartyBinding
import app.extensions.setOnClickAction
import com.airbnb.lottie.LottieCompositionFactory
import com.app.tgtg.R
import java.util.LinkedHashMap

/**
 * The fragment for the waiting screen after a third party payment. Contains cancel button.
 *
 * NOTE: Needs an argument set that contains the order we need to cancel.
 * NOTE: Optionally takes the payment service name and logo as resource ids.
 */
class WaitForThirdPartyFragment : DialogFragment() {
    /**
     * The binding of the view to the fragments actions.
     */
    private lateinit var binding: WaitThirdPartyBinding

    /**
     * View cache, cleared when the view is destroyed.
     */
    private val cache = LinkedHashMap<Any, Any>()

    /**
     * The listener to fire event on when the cancellation was confirmed.
     */
    var listener: CancelCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, so it belongs in onCreate and not later.
        setStyle(STYLE_NORMAL, R.style.full_screen_dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        this.binding = WaitThirdPartyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // The layout is set in onStart because the dialog window exists by then. MATCH_PARENT
            // on both axes replaces the dialog's wrap-content size.
            it.window!!.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.waiting_third_party_popup_animation)
        // Back presses and outside touches no longer close the dialog. The only way out is the
        // cancel button's popup.
        this.isCancelable = false

        // set the payment service logo
        if (requireArguments().containsKey("logo"))
            // The default applies only when "logo" exists but is not stored as an Int.
            binding.paymentLogo.setImageResource(
                    requireArguments().getInt("logo", R.drawable.card_outline)
            )
        else
            binding.paymentLogo.visibility = View.INVISIBLE

        if (requireArguments().containsKey("name")) {
            // "name" holds a string resource id, not the display text.
            val name = requireContext().getString(requireArguments().getInt("name"))
            val descriptionMiddle = requireContext().getString(
                    R.string.waiting_third_party_description_middle
            )
                    .format(name)
            val descriptionBottom = requireContext().getString(
                    R.string.waiting_third_party_description_bottom
            )
                    .format(name)
            binding.descriptionMiddle.text = descriptionMiddle
            binding.descriptionBottom.text = descriptionBottom
        } else {
            binding.descriptionMiddle.visibility = View.INVISIBLE
            binding.descriptionBottom.visibility = View.INVISIBLE
        }

        // The animation loads asynchronously and plays only once the composition arrives.
        LottieCompositionFactory.fromAsset(
                context,
                "logo_animation.json"
        ).addListener { composition ->
            binding.animationLogo.setComposition(composition)
            binding.animationLogo.playAnimation()
        }
        // Read once when the view is created. May be null, and it is passed on unchanged.
        val orderToCancel = requireArguments().getString("orderId")
        // The message is rebuilt on every click. Cancellation runs from the popup's negative
        // button; the positive button does nothing.
        binding.btnCancel.setOnClickAction {
            val message = if (requireArguments().containsKey("name")) {
                val serviceName =
                        requireContext().getString(
                                requireArguments().getInt("name")
                        )
                getString(
                        R.string.waiting_third_party_popup_description
                )
                        .format(serviceName)
            } else getString(R.string.waiting_third_party_popup_description)

            // show popup asking of the cancellation should be confirmed
            ConfirmPopup(requireActivity())
                    .setAnchor(requireView())
                    .setTitle(R.string.waiting_third_party_popup_title)
                    .setDescription(message)
                    .setPositiveText(R.string.waiting_third_party_popup_positive_btn)
                    .setPositiveAction(NoOpAction.instance)
                    .setNegativeText(R.string.waiting_third_party_popup_negative_btn)
                    .setNegativeAction(CancelOrderAction(this, orderToCancel))
                    .buildPopup()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache lives only as long as the view.
        cache.clear()
    }

    /**
     * Callback fired when the user confirms cancelling the order.
     */
    interface CancelCallback {
        /**
         * orderId is null when the "orderId" argument was absent.
         */
        fun onCancelled(orderId: String?)
    }
}
