/*
 * Shows the parcel's delivery address from the activity-scoped checkout view model and forwards
 * button taps to the parent fragment. setLoading, setPayVisible and setPayText change the pay area
 * through binding, so they work only after onCreateView has run.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import databinding.OverviewBinding

/**
 * The parcel checkout's overview step: where the parcel goes, with a way back to the address form
 * and the pay button. Its parent (the parcel checkout dialog) is told what the buyer chose.
 */
class ManufactureOverviewFragment : Fragment() {
    interface OrderOverViewListener {
        fun openAddressForm()
        fun onAddressDeclined()
        fun onOverviewConfirmed()
    }

    lateinit var binding: OverviewBinding
    private val viewModel: EmbeddedCheckoutViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OverviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each present address part takes its own line, and postal code and city share one, e.g.
        // name, street, no second line, 1000 Brussels gives three lines; with no address the text
        // is null.
        binding.addressText.text = viewModel.userAddress?.let {
            listOfNotNull(it.name, it.address1, it.address2, listOfNotNull(it.postalCode, it.city).joinToString(" ")).joinToString("\n")
        }
        // The cast throws if the parent fragment does not implement OrderOverViewListener.
        binding.editAddressButton.setOnClickListener { (parentFragment as OrderOverViewListener).openAddressForm() }
        binding.payButton.setOnClickListener { OrderOverviewClickAction(this).invoke(it) }
    }

    fun setLoading(loading: Boolean) {
        binding.loadingView.visibility = if (loading) View.VISIBLE else View.GONE
    }

    fun setPayVisible(visible: Boolean) {
        // INVISIBLE keeps the button's space in the layout, and clickability is switched along
        // with it.
        binding.payButton.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        binding.payButton.isClickable = visible
    }

    fun setPayText(text: String) {
        binding.payButton.text = text
    }
}
