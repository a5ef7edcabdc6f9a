/*
 * Switches the ReasonsSheet to its rating step by wiring every star to a StarClickListener,
 * setting the rating title, showing the stars and the reasons container, and hiding the subtitle,
 * hint and skip button.
 */
package app.ui

import android.view.View
import app.utils.ClickAndErrorHelpers
import com.app.tgtg.R

internal class ShowRatingStepAction(private val owner: ReasonsSheet) : () -> Unit {
    override fun invoke() {
        // Each star gets its own listener instance, and all of them report to the same owner.
        owner.starViews.forEach { starView ->
            ClickAndErrorHelpers.setClickListener(starView, StarClickListener(owner))
        }

        owner.binding.title.setText(owner.context.getString(R.string.order_rating_bottomsheet_title_content_rating))
        owner.starViews.forEach { starView ->
            starView.visibility = View.VISIBLE
        }
        owner.binding.subtitle.visibility = View.GONE
        owner.binding.hint.visibility = View.GONE
        owner.binding.skipButton.visibility = View.GONE
        owner.binding.reasonsContainer.visibility = View.VISIBLE

        val rootView = owner.binding.root
        // The root fades to full opacity over 250 ms; a ViewPropertyAnimator starts by itself
        // without an explicit start call.
        rootView.animate().alpha(1f).setDuration(250L)
    }
}
