package listeners

import android.os.SystemClock
import android.view.View

/** Runs [action] on a click, ignoring further clicks for half a second (double taps). */
class DebouncedClickListener(private val action: () -> Unit) : View.OnClickListener {
    private var lastClick = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < 500) return
        lastClick = now
        action()
    }
}
