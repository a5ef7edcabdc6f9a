/*
 * Inflates the app feedback bottom sheet and resolves its rating, review, footer and success views
 * once, as properties set in declaration order when the binding is built.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.viewbinding.ViewBinding
import app.ui.FeedbackRatingView
import com.app.tgtg.R

/** Binding of layout feedback_sheet (the app feedback bottom sheet). */
class FeedbackSheetBinding private constructor(private val root: View) : ViewBinding {
    /**
     * Every lookup ends in !!, so inflating a layout that lacks any of these ids throws a
     * NullPointerException at construction.
     */
    val userFeedbackBottomSheet: View = root.findViewById<View>(R.id.userFeedbackBottomSheet)!!
    val ratingContent: View = root.findViewById<View>(R.id.ratingContent)!!
    val ratingContainer: View = root.findViewById<View>(R.id.ratingContainer)!!
    val firstRatingView: FeedbackRatingView = root.findViewById<FeedbackRatingView>(R.id.firstRatingView)!!
    val secondRatingView: FeedbackRatingView = root.findViewById<FeedbackRatingView>(R.id.secondRatingView)!!
    val thirdRatingView: FeedbackRatingView = root.findViewById<FeedbackRatingView>(R.id.thirdRatingView)!!
    val reviewContainer: View = root.findViewById<View>(R.id.reviewContainer)!!
    val comment: EditText = root.findViewById<EditText>(R.id.comment)!!
    val footer: View = root.findViewById<View>(R.id.footer)!!
    val submitButton: View = root.findViewById<View>(R.id.submitButton)!!
    val successView: View = root.findViewById<View>(R.id.successView)!!

    override fun getRoot() = root

    companion object {
        /**
         * Inflates with no parent, so the sheet root carries no parent layout params and the
         * caller must attach it itself.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = FeedbackSheetBinding(inflater.inflate(R.layout.feedback_sheet, null, false))
    }
}
