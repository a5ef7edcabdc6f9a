package snackbar

import android.app.Activity
import android.graphics.Color
import android.view.View
import com.google.android.material.snackbar.Snackbar

/** A short message at the bottom of [activity]'s screen; the success style shows it in green. */
class SnackbarBuilder(@JvmField var activity: Activity) {
    private var message = 0
    private var success = false

    fun setMessage(message: Int): SnackbarBuilder = apply { this.message = message }

    fun setSuccessStyle(): SnackbarBuilder = apply { success = true }

    fun show() {
        val root = activity.findViewById<View>(android.R.id.content)
        val snackbar = Snackbar.make(root, message, Snackbar.LENGTH_LONG)
        if (success) snackbar.view.setBackgroundColor(Color.rgb(0, 120, 70))
        snackbar.show()
    }
}
