package handlers

import android.view.View

/** Enables or disables one view. */
class ViewHandler(private val view: View) {
    fun setEnabledState(enabled: Boolean) {
        view.isEnabled = enabled
    }
}
