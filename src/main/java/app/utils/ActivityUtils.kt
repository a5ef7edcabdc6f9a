package app.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri

object ActivityUtils {
    /**
     * Opens [url]; [name] tells which page it is and [titleRes] its title. This part of the app has
     * no web view screen, so the page opens in the device's browser.
     */
    @JvmStatic
    fun openWebView(activity: Activity, name: String, url: String, titleRes: Int, clearTask: Boolean) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
