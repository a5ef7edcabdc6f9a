/*
 * Counts down once a second to the given time, writing the remaining minutes and seconds into the
 * timer text on each tick. When it runs out, it slides the shadow down by the countdown bar's
 * measured height and the bar down by 26 dp, then sets the bar to GONE at the end of its
 * animation. FomoAnimatorListener starts it and cancels it when the screen is destroyed.
 */
package app.ui.base

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import app.helpers.AnimatorCallbacks
import app.helpers.dp
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity
import java.util.Locale
import java.util.concurrent.TimeUnit

class FomoCountdownTimer(
    millis: Long,
    private val activity: ItemViewActivity
) : CountDownTimer(millis, 1000) {
    public override fun onTick(millisUntilFinished: Long) {
        // Whole hours are subtracted from the minutes and whole minutes from the seconds, so hours
        // never show: 3,725,000 ms (62 min 5 s) gives "02:05".
        val timeText = String.format(
            Locale.getDefault(), "%02d:%02d", *arrayOf<Any>(
                (TimeUnit.MILLISECONDS.toMinutes(
                    millisUntilFinished
                ) - TimeUnit.HOURS.toMinutes(
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                )) as Any,
                (TimeUnit.MILLISECONDS.toSeconds(
                    millisUntilFinished
                ) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                )) as Any
            )
        )
        val activity = activity
        val timerView: TextView = activity.binding.fomoTimer
        val format: String = activity.getString(
            R.string.item_view_fomo_timer_text
        )
        // The resource string is used as a format pattern that takes the mm:ss text as its
        // argument.
        timerView.text = String.format(format, timeText)
    }

    public override fun onFinish() {
        val fomoView = activity.binding.bottomNavShadow
        fomoView.animate().translationYBy(activity.binding.fomoLayout.measuredHeight.toFloat())
            .setDuration(500).start()
        val listener = AnimatorCallbacks()
        listener.onEnd = { activity.binding.fomoLayout.visibility = View.GONE }
        activity.binding.fomoLayout.animate().translationYBy(
            26.dp().toFloat()
        ).setListener(listener).setDuration(500).start()
    }
}
