/*
 * Swaps the feedback sheet's rating content and footer for the success view;
 * MarkFeedbackSentCoroutine calls it after saving the sent flag.
 */
package app.ui

import android.view.View
import app.databinding.FeedbackSheetBinding

internal class ShowSuccessAction(private val binding: FeedbackSheetBinding) : () -> Unit {
    override fun invoke() {
        binding.ratingContent.visibility = View.GONE
        binding.footer.visibility = View.GONE
        binding.successView.visibility = View.VISIBLE
    }
}
