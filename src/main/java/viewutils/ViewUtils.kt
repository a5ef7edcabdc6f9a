package viewutils

import android.view.View
import extensions.setVisible

object ViewUtils {
    /** Shows [view], or takes it out of the layout (GONE). */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)
}
