package app.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens screens outside the app's own. */
object ActivityUtils {
    /** Shows [url]; [tag], [titleRes] and [showShare] describe the page for the viewer. */
    @JvmStatic
    fun openWebView(activity: Activity, tag: String, url: String, titleRes: Int, showShare: Boolean) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
