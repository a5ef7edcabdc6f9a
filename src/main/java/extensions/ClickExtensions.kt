package extensions

import android.os.SystemClock
import android.view.View

/** Runs [action] on each click. */
fun View.onClick(action: () -> Unit) = setOnClickListener { action() }

/** Runs [action] on a click, ignoring further clicks within half a second (a double tap acts once). */
fun View.setSingleClickListener(action: () -> Unit) = setSafeOnClickListener { action() }

/** Runs [action] on a click, ignoring further clicks within half a second (a double tap acts once). */
fun View.setSafeOnClickListener(action: (View) -> Unit) {
    var last: Long? = null
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last == null || now - last!! >= 500) {
            last = now
            action(it)
        }
    }
}
