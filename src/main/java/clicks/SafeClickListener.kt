package clicks

import android.os.SystemClock
import android.view.View

/** Passes a click on unless it follows the previous one within [intervalMs] (a double tap). */
class SafeClickListener @JvmOverloads constructor(private val listener: View.OnClickListener, private val intervalMs: Long = 1000L) : View.OnClickListener {
    private var lastClick = 0L

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < intervalMs) return
        lastClick = now
        listener.onClick(view)
    }
}
