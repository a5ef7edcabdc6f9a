/*
 * Layout listener that resets the feedback button to the NONE rating once the view it is
 * registered on lays out again.
 */
package app.ui

import android.view.View
import com.app.tgtg.customview.UserFeedbackButton
import com.app.tgtg.model.remote.feedback.FeedbackRating

internal class ResetRatingOnLayoutListener(
    private val button: UserFeedbackButton
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // It removes itself first, so the reset happens on one layout change only and not on every
        // later one.
        view.removeOnLayoutChangeListener(this)
        button.setupViews(FeedbackRating.NONE)
    }
}
