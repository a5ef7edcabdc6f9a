package extensions

import android.view.View

/** Runs [action] with the clicked view on each click. */
fun View.setClickListener(action: (View) -> Unit) = setOnClickListener { action(it) }

/** Runs [action] on each click. */
fun View.setOnClick(action: () -> Unit) = setOnClickListener { action() }

/** VISIBLE when [visible], otherwise GONE. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
