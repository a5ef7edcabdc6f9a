/*
 * Click handler that opens a ConfirmPopup on the error view's activity, asking whether to go to
 * settings; the positive button runs a PaymentClickListener built on the same error view.
 */
package app.ui

import android.app.Activity
import android.view.View
import com.app.tgtg.R
import com.app.tgtg.customview.GenericErrorView

internal class OpenSettingsListener(private val errorView: GenericErrorView) : (View) -> Unit {
    override fun invoke(view: View) {
        // The error view's context is resolved to its activity and cast; a context that is not an
        // Activity makes this cast throw.
        val popup = ConfirmPopup(dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(
            errorView.context
        ) as Activity)
        popup.setTitle(R.string.generic_error_view_alert_go_to_settings_title)
        popup.setDescription(R.string.generic_error_view_alert_go_to_settings_description)
        popup.setPositiveText(R.string.generic_error_view_alert_go_to_settings_positive_btn)
        popup.positiveAction = PaymentClickListener(errorView)
        popup.setNegativeText(R.string.generic_error_view_alert_go_to_settings_negative_btn)
        popup.negativeAllCaps = false
        // Titles, texts and both button settings are set first, so buildPopup is called only once
        // the popup is fully configured.
        popup.buildPopup()
    }
}
