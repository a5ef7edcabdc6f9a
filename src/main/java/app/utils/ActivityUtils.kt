package app.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.app.ActivityCompat
import com.app.tgtg.activities.itemview.ItemViewActivity

/** Opens screens outside the app's own. */
object ActivityUtils {
    /** Shows [url]; [tag], [titleRes] and [showShare] describe the page for the viewer. */
    @JvmStatic
    fun openWebView(activity: Activity, tag: String, url: String, titleRes: Int, showShare: Boolean) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Opens [url] like [openWebView]; [source] names where it was opened from. */
    @JvmStatic
    fun openUrl(activity: Activity, source: String, url: String, titleRes: Int, showShare: Boolean) =
        openWebView(activity, source, url, titleRes, showShare)

    /** Leaves a screen that is its task's root: the task's screens close with it. */
    @JvmStatic
    fun leaveTaskRoot(activity: Activity) = ActivityCompat.finishAffinity(activity)

    /** Opens the item screen on [itemId]; [source] names the list it was opened from (the screen [screenName]). */
    @JvmStatic
    fun openItemDetails(activity: Activity, itemId: String, options: Bundle?, source: String, screenName: String) {
        activity.startActivity(Intent(activity, ItemViewActivity::class.java).putExtra("item_id", itemId).putExtra("source", source), options)
    }
}
