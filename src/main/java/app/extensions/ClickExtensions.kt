package app.extensions

import android.os.SystemClock
import android.view.View
import extensions.onClick as onClickOf
import extensions.setClickListener as clickListenerOf
import extensions.setVisible as visibleOf

/** Runs [action] on a click of [view], ignoring clicks within 600 ms of the last one taken. */
fun setOnClickWithDebounce(view: View, action: () -> Unit) {
    var last = 0L
    view.setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= 600) {
            last = now
            action()
        }
    }
}

/** Runs [action] on each click of this view. */
fun View.setOnClickAction(action: () -> Unit) = onClickOf(action)

/** Runs [action] on each click of this view. */
fun View.onClick(action: () -> Unit) = setOnClickAction(action)

/** Runs [action] with the clicked view on each click. */
fun View.setClickListener(action: (View) -> Unit) = clickListenerOf(action)

/** Runs [action] with the clicked view on each click. */
fun View.setOnClick(action: (View) -> Unit) = setClickListener(action)

/** VISIBLE when [visible], otherwise GONE. */
fun setVisible(view: View, visible: Boolean) = view.visibleOf(visible)
