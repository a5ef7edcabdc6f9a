package app.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import app.ui.ErrorDialog
import app.ui.LoadingPopup

/**
 * The reservation step of the checkout: it waits for the order and shows why the server made none
 * (ViewStateObserver 0 observes the sheet view model's createOrderState and builds the dialog).
 */
class PaymentMethodsFragment : Fragment() {
    @JvmField var loadingPopup: LoadingPopup? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProgressBar(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingPopup = LoadingPopup(requireActivity())
    }

    fun showErrorDialog(builder: ErrorDialog.Builder) {
        builder.build().show(childFragmentManager, "error_view")
    }
}
