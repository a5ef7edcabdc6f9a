package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.app.tgtg.R
import com.app.tgtg.model.remote.feedback.FeedbackRating

/** One rating face of the feedback sheet; its tag names the rating it stands for. */
class FeedbackRatingView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    private val rating = FeedbackRating.valueOf(tag.toString())

    /** The face itself, which takes the taps. */
    val binding = ViewBinding { this }

    /** Marks this face when [selected] is its rating. */
    fun setupViews(selected: FeedbackRating) {
        val chosen = selected == rating
        setBackgroundResource(if (chosen) R.drawable.round_corners_button_green else 0)
        setTextColor(ContextCompat.getColor(context, if (chosen) android.R.color.white else R.color.brand_green_dark))
        visibility = View.VISIBLE
    }
}
