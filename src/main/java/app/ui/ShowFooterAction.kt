/*
 * Makes the feedback sheet's footer visible; SheetHeightAnimator runs it when its height animation
 * ends.
 */
package app.ui

import android.view.View
import app.databinding.FeedbackSheetBinding

internal class ShowFooterAction(private val binding: FeedbackSheetBinding) : () -> Unit {
    override fun invoke() {
        binding.footer.visibility = View.VISIBLE
    }
}
