/*
 * Shows feedback as an expanded bottom sheet with three rating views, a review area and a Send
 * button, over a transparent background. applyRating, also reachable as selectRating, stores the
 * rating and redraws all three rating views. On the first pick it also records the root height,
 * lets the review area take layout space while it stays unseen, and hands the change to
 * SheetHeightAnimator on the next layout. Send starts SubmitFeedbackCoroutine on the IO dispatcher
 * with the sheet, feedback context, source and binding.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import app.checkout.MultiClickListener
import androidx.core.content.ContextCompat
import app.databinding.FeedbackSheetBinding
import app.dispatch.DispatchingClickListener
import app.ui.base.ClickHandler
import com.app.tgtg.R
import com.app.tgtg.model.remote.feedback.FeedbackContext
import com.app.tgtg.model.remote.feedback.FeedbackRating
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FeedbackBottomSheet (
        context: Context,
        feedbackContext: FeedbackContext,
        source: String
) : BottomSheetDialog(context, R.style.FeedbackBottomSheetDialogTheme) {

    val binding = FeedbackSheetBinding.inflate(layoutInflater)
    var rating = FeedbackRating.NONE
    /**
     * Stays 0 until applyRating or FeedbackLayoutListener records the root's height.
     */
    var contentHeight = INITIAL_VALUE
    // The dialog's own getBehavior() keeps its name; this field's getter is named apart from it.
    @get:JvmName("getSheetBehavior")
    lateinit var behavior: BottomSheetBehavior<View>

    init {
        setContentView(binding.root)

        // from() needs the sheet view to be a child of a CoordinatorLayout with bottom-sheet
        // behavior, or it throws IllegalArgumentException.
        behavior = BottomSheetBehavior.from<View>(binding.userFeedbackBottomSheet).also {
            it.state = BottomSheetBehavior.STATE_EXPANDED
            it.addBottomSheetCallback(FeedbackSheetCallback())
        }

        binding.firstRatingView.binding.root.setOnClickListener(ClickHandler(this, 11))
        binding.secondRatingView.binding.root.setOnClickListener(DispatchingClickListener(this, 8))
        binding.thirdRatingView.binding.root.setOnClickListener(MultiClickListener(this, 13))
        binding.submitButton.setOnClickListener(SubmitFeedbackClick(this, feedbackContext, source, binding))

        (binding.root.parent as View).setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
    }

    /** A rating face's tap (the faces' click handlers' name for [applyRating]). */
    fun selectRating(value: FeedbackRating) = applyRating(value)

    fun applyRating(value: FeedbackRating) {
        rating = value
        binding.firstRatingView.setupViews(value)
        binding.secondRatingView.setupViews(value)
        binding.thirdRatingView.setupViews(value)
        // Only the first rating reveals the review area; later taps just redraw the three rating
        // views.
        if (binding.reviewContainer.isVisible.not()) {
            val listOfViewToAnimate = listOf(
                binding.ratingContainer,
                binding.reviewContainer,
            )
            contentHeight = binding.root.height
            // INVISIBLE lets the next layout pass measure the review area without drawing it; the
            // height recorded just above is the height before the reveal.
            binding.reviewContainer.visibility = View.INVISIBLE
            binding.root.run {
                viewTreeObserver.addOnGlobalLayoutListener(SheetHeightAnimator(this, this@FeedbackBottomSheet, listOfViewToAnimate, binding))
            }
        }
    }

    class FeedbackSheetCallback: BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(view: View, i: Int) {
        }
        override fun onSlide(view: View, slideOffset: Float) {
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}

/** Sends the sheet's rating and comment (SubmitFeedbackCoroutine) when Send is tapped. */
internal class SubmitFeedbackClick(
    private val sheet: FeedbackBottomSheet,
    private val feedbackContext: FeedbackContext,
    private val experiment: String,
    private val binding: FeedbackSheetBinding
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Each tap starts a separate coroutine on Dispatchers.IO in a new scope.
        CoroutineScope(Dispatchers.IO).launch { SubmitFeedbackCoroutine(sheet, feedbackContext, experiment, binding).run() }
    }
}
