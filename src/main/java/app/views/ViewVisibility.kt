package app.views

import android.view.View
import extensions.setVisible

/** Shows [view], or hides it (GONE). */
fun setButtonVisible(view: View, visible: Boolean) = view.setVisible(visible)
