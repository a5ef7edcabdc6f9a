package viewutils

import android.view.View

/** Shows the view, or hides it (GONE). */
fun View.show(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
