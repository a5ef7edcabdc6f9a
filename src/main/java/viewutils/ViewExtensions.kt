package viewutils

import android.view.View
import extensions.setVisible

/** Shows the view, or hides it (GONE). */
fun View.show(visible: Boolean) = setVisible(visible)
