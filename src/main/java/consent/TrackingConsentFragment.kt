package consent

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentViewModel
import consentmodel.ConsentItem

/** The tracking-consent sheet: accept or decline the tracking categories, or read about one. */
class TrackingConsentFragment : DialogFragment() {
    val viewModel: TrackingConsentViewModel by activityViewModels()
    var onConsentSaved: (() -> Unit)? = null
    var onDismiss: (() -> Unit)? = null

    /** Puts the user's choices in force where they differ from those stored (the screen is recorded as answered by the caller). */
    fun applyConsent() {
        if (viewModel.shouldApplyConsent()) viewModel.applyConsent()
    }

    /** Shows what [item]'s category covers and who its providers are. */
    fun openCategoryDetails(item: ConsentItem) {
        item.showDetails(requireActivity())
    }
}
