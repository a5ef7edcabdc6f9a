package app.ui

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import app.checkout.MultiClickListener
import app.databinding.FeedbackSheetBinding
import app.dispatch.DispatchingClickListener
import app.ui.base.ClickHandler
import com.app.tgtg.R
import com.app.tgtg.model.remote.feedback.FeedbackContext
import com.app.tgtg.model.remote.feedback.FeedbackRating
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import g0.a_2
import sa.b_2

class FeedbackBottomSheet (
        context: Context,
        feedbackContext: FeedbackContext,
        source: String
) : BottomSheetDialog(context, R.style.FeedbackBottomSheetDialogTheme) {

    val binding = FeedbackSheetBinding.inflate(layoutInflater)
    var rating = FeedbackRating.NONE
    /**
     * Stays 0 until a root height is recorded.
     */
    var contentHeight = INITIAL_VALUE
    lateinit var behavior: BottomSheetBehavior<View>

    init {
        setContentView(binding.root)

        behavior = BottomSheetBehavior.from<View>(binding.userFeedbackBottomSheet).also {
            it.H(3)
            it.t(FeedbackSheetCallback())
        }

        binding.firstRatingView.binding.root.setOnClickListener(ClickHandler(this, 11))
        binding.secondRatingView.binding.root.setOnClickListener(DispatchingClickListener(this, 8))
        binding.thirdRatingView.binding.root.setOnClickListener(MultiClickListener(this, 13))
        binding.submitButton.setOnClickListener(PaymentMethodsBinding(this, feedbackContext, source, binding))

        (binding.root.parent as View).setBackgroundColor(a_2.b(context, android.R.color.transparent))
    }

    fun applyRating(value: FeedbackRating) {
        rating = value
        binding.firstRatingView.setupViews(value)
        binding.secondRatingView.setupViews(value)
        binding.thirdRatingView.setupViews(value)
        // Only the first rating reveals the review section; later ratings just update the three
        // rating views.
        if (binding.reviewContainer.isVisible.not()) {
            val listOfViewToAnimate = b_2.m(
                binding.ratingContainer,
                binding.reviewContainer,
            )
            // The height is taken before the reveal so growth can be measured from it. INVISIBLE,
            // unlike GONE, keeps the review container in the layout, so the next pass measures the
            // taller sheet while it stays hidden.
            contentHeight = binding.root.height
            binding.reviewContainer.visibility = View.INVISIBLE
            binding.root.run {
                viewTreeObserver.addOnGlobalLayoutListener(SheetHeightAnimator(this, this@FeedbackBottomSheet, listOfViewToAnimate, binding))
            }
        }
    }

    class FeedbackSheetCallback: BottomSheetBehavior.c_2() {
        override fun c(view: View, i: Int) {
        }
        override fun b(view: View) {
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
