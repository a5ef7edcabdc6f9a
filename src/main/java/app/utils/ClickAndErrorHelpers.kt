package app.utils

import android.view.View
import retrofit2.HttpException

/** Helpers for reading the backend's failures. */
object ClickAndErrorHelpers {
    /** True when [throwable] is an HTTP failure with status [code]. */
    @JvmStatic
    fun isHttpError(throwable: Throwable, code: Int): Boolean = throwable is HttpException && throwable.code() == code

    /** Runs [action] when [view] is clicked. */
    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Unit) = view.setOnClickListener { action(it) }

    /** Runs [action] with the clicked view when [view] is clicked (setOnClick under the name the star and voucher handlers use). */
    @JvmStatic
    fun setClickListener(view: View, action: (View) -> Unit) = setOnClick(view, action)

    /** Enables or disables a button. */
    @JvmStatic
    fun setButtonEnabled(button: android.view.View, enabled: Boolean) {
        button.isEnabled = enabled
    }
}
