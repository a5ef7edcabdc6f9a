package app.trackingconsent

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentViewModel

/** The tracking consent asked in a dialog; [onAccepted] and [onFinished] tell its opener. */
class TrackingConsentFragment : DialogFragment() {
    val viewModel: TrackingConsentViewModel by activityViewModels()
    var onAccepted: (() -> Unit)? = null
    var onFinished: (() -> Unit)? = null

    fun saveConsent() = viewModel.saveConsent()
}
