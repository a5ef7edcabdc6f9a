/*
 * Dialog that hosts the address and order-overview steps of a checkout in a child container, and
 * turns their outcomes into one Callback result. It opens with an AddressFragment built from the
 * activity-scoped EmbeddedCheckoutViewModel, and child fragments report back through the two
 * listener interfaces this class implements. Saving an address shows a loading popup and passes
 * the address to the view model. The paymentResult observer then closes the dialog and reports
 * success or failure. Each exit path dismisses the dialog and calls either onConfirmed or onClose.
 */
package app.ui

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.runnables.ParcelContainerBinding
import com.app.tgtg.R
import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import com.app.tgtg.model.remote.user.requests.UserAddress

class ManufactureCheckoutDialog(
	given: Callback? = null,
) : DialogFragment(), AddressFragment.AddressDetailsListener,
	ManufactureOverviewFragment.OrderOverViewListener {
	interface Callback {
		fun onConfirmed(alsoPickUpOrder: Boolean)
		fun onClose()
	}

	// A dialog that the fragment manager recreates (after a rotation) is given no listener; it then
	// reports to the checkout sheet, which is recreated under its tag "CHECKOUT".
	private val listener: Callback by lazy { given ?: parentFragmentManager.findFragmentByTag("CHECKOUT") as Callback }
	private lateinit var binding: ParcelContainerBinding
	/**
	 * The view model is shared with the hosting activity, so item, userAddress, pickUpOrder and
	 * the payment result are read from activity scope.
	 */
	val viewModel: EmbeddedCheckoutViewModel by activityViewModels()
	val paymentView: LoadingPopup by lazy { LoadingPopup(context) }

	override fun onCreate(savedState: Bundle?) {
		super.onCreate(savedState)
		// setStyle must be called here, before the dialog is built, for the style to take effect.
		setStyle(STYLE_NORMAL, R.style.manufacture_checkout_dialog)
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
	): View {
		super.onCreateView(inflater, container, savedInstanceState)
		// attachToParent is false because the fragment framework adds the returned root itself.
		binding = ParcelContainerBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Dark status bar icons while the dialog is shown
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			activity?.window?.decorView?.windowInsetsController
				?.setSystemBarsAppearance(APPEARANCE_LIGHT_STATUS_BARS, APPEARANCE_LIGHT_STATUS_BARS)
		} else {
			activity?.window?.decorView?.let {
				// Sets only the light-status-bar bit and keeps the other flags.
				it.systemUiVisibility =
					it.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
			}
		}
		dialog?.window?.setWindowAnimations(R.style.waiting_third_party_popup_animation)

		// Back and outside taps cannot close the dialog, so it is closed through the listener
		// methods below.
		isCancelable = false

		// First step. userAddress is passed only when the view model holds one; otherwise that
		// argument is absent. commitAllowingStateLoss avoids an exception if state is already
		// saved, but the transaction can then be lost on restore.
		childFragmentManager.beginTransaction().apply {
			val fragment = AddressFragment()
			val arg = Bundle()
			arg.putParcelable("item", viewModel.item)
			val userAddress = viewModel.userAddress

			userAddress?.let {
				arg.putParcelable("userAddress", userAddress)
			}
			fragment.arguments = arg

			replace(R.id.fragment_container, fragment)
			commitAllowingStateLoss()
		}

		// Results are observed against the view's lifecycle, so they stop arriving once the view
		// is destroyed.
		viewModel.paymentResult.value.observe(viewLifecycleOwner, ::onPaymentComplete)
	}

	private fun onPaymentComplete(isSuccess: Boolean) {
		paymentView.dismiss()
		dismiss()
		// alsoPickUpOrder is true exactly when the view model holds a userAddress. A failed
		// payment reports onClose instead.
		if (isSuccess) listener.onConfirmed(viewModel.userAddress != null)
		else listener.onClose()
	}

	override fun onDismiss(dialog: DialogInterface) {
		// Restore light status bar icons
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			activity?.window?.decorView?.windowInsetsController
				?.setSystemBarsAppearance(0, APPEARANCE_LIGHT_STATUS_BARS)
		} else {
			activity?.window?.decorView?.let {
				// Clears only the light-status-bar bit and leaves the other flags unchanged.
				it.systemUiVisibility =
					it.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
			}
		}

		super.onDismiss(dialog)
	}

	override fun openAddressForm() {
		childFragmentManager.beginTransaction().apply {
			val fragment = AddressFragment()
			val arg = Bundle()
			arg.putParcelable("item", viewModel.item)
			val userAddress = viewModel.userAddress

			userAddress?.let {
				arg.putParcelable("userAddress", userAddress)
			}
			fragment.arguments = arg

			// The same arguments as the first step, but this step slides in. The two zero pop
			// animations mean that going back shows no animation.
			setCustomAnimations(R.anim.slide_in_from_left_to_right,
				R.anim.slide_out_from_left_to_right, 0, 0)
			replace(R.id.fragment_container, fragment)
			commitAllowingStateLoss()
		}
	}

	override fun onAddressDeclined() {
		dismiss()
		// Declining the address still confirms, with alsoPickUpOrder set to false.
		listener.onConfirmed(false)
	}

	override fun onOverviewConfirmed() {
		dismiss()
		// Here the flag comes from pickUpOrder, not from userAddress as in onPaymentComplete.
		listener.onConfirmed(viewModel.pickUpOrder != null)
	}

	override fun onBack() {
		dismiss()
		listener.onClose()
	}

	override fun onAddressSaved(userAddress: UserAddress) {
		// The outcome arrives through the paymentResult observer, which dismisses this popup and
		// the dialog.
		paymentView.show(binding.root)
		viewModel.saveAddress(userAddress)
	}

	override fun onError() {
		// The listener is called before dismissing, which is the reverse of the order used by the
		// other exits.
		listener.onClose()
		dismiss()
	}

	companion object {
		const val defaultValue = 0
	}
}
