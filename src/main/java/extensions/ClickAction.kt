@file:JvmName("ClickActions")

package extensions

import android.view.View

/** Runs [action] when the view is clicked. */
fun View.setClickAction(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}
