package app.ui

import android.animation.Animator
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.databinding.BadOrderRatingTagBinding
import app.databinding.HappyRatingItemBinding
import app.rating.RatingReason
import com.app.tgtg.R
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * View object for Happy Rating tags.
 */
class ReasonTagView(context: Context) : LinearLayout(context) {
    /**
     * Descriptive reason that is displayed on this tag.
     * Will throw an IllegalStateException if still null when trying to use it.
     */
    private var reasonValue: RatingReason? = null

    /**
     * View binding for this view.
     */
    private val binding: HappyRatingItemBinding

    init {

        // Inflated without attaching so that the binding wraps exactly the view added here.
        val view = LayoutInflater.from(context).inflate(R.layout.happy_rating_item, this, false)
        addView(view)
        binding = HappyRatingItemBinding.bind(view)

        // A second layout is inflated but not attached; its binding is not kept.
        BadOrderRatingTagBinding.inflate(
                LayoutInflater.from(context), this, false
        )

        // Makes the whole tag receive clicks and focus.
        isClickable = true
        isFocusable = true
    }

    /**
     * The reason value allocated to this tag.
     */
    var reason: RatingReason
        get() = reasonValue ?: throw IllegalStateException("Reason has not been set!")
        set(value) {
            // Until this setter has run once, the getter throws.
            reasonValue = value
            binding.tvReason.text = context.getString(value.textRes)
        }

    /** The reason's text, as the tag shows it. */
    val text: CharSequence get() = binding.tvReason.text

    fun toggle() {
        checked = !checked
    }

    /**
     * The state if checked or not.
     */
    var checked: Boolean by CheckedProperty(context)

    /**
     * Class which controls the logic for [property]. When a new value is given,
     * the attributes of the current view will be altered based on it.
     */
    inner class CheckedProperty(private val context: Context) :
            ObservableProperty<Boolean>(false) {
        // Runs after every assignment, including an unchanged value, so setting true again replays
        // the press animation.
        override fun afterChange(
                property: KProperty<*>,
                oldValue: Boolean,
                newValue: Boolean
        ) {
            binding.apply {
                if (newValue) {
                    root.background =
                            context.getDrawable(R.drawable.happy_rating_tag_background_green)
                    tvReason.setTextColor(ContextCompat.getColor(context, android.R.color.white))

                    // Shrinks to 97% over 100 ms. The listener on the X animator restores full
                    // size.
                    root.animate().scaleY(0.97f).setDuration(100)
                    val scaleXAnimator =
                            root.animate().scaleX(0.97f).setDuration(100)
                    scaleXAnimator.setListener(ScaleResetListener(binding))
                } else {
                    root.background =
                            context.getDrawable(R.drawable.happy_rating_tag_background_white_with_border)
                    tvReason.setTextColor(ContextCompat.getColor(context, R.color.gray))
                }
            }
        }
    }

    /**
     * This class will reset the scale of the [binding] when the animation has ended.
     */
    class ScaleResetListener(private val binding: HappyRatingItemBinding) :
            Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {

            // Restores over another 100 ms, so one press pulse lasts about 200 ms.
            // The listener is taken off first, or the restore's own end would start it again.
            binding.root.animate().setListener(null)
            binding.root.animate().scaleY(1f).setDuration(100)
            binding.root.animate().scaleX(1f).setDuration(100)
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationStart(animation: Animator) {}
    }
}
