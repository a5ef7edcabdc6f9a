package app.views

import android.view.View

/** Shows [view], or hides it (GONE). */
fun setButtonVisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}
