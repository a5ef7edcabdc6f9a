package app.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.app.tgtg.activities.itemview.ItemViewActivity

/** Opens screens outside the app's own. */
object ActivityUtils {
    /** Shows [url]; [tag], [titleRes] and [showShare] describe the page for the viewer. */
    @JvmStatic
    fun openWebView(activity: Activity, tag: String, url: String, titleRes: Int, showShare: Boolean) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Opens the item screen on [itemId]; [source] names the list it was opened from (the screen [screenName]). */
    @JvmStatic
    fun openItemDetails(activity: Activity, itemId: String, options: Bundle?, source: String, screenName: String) {
        activity.startActivity(Intent(activity, ItemViewActivity::class.java).putExtra("item_id", itemId).putExtra("source", source), options)
    }
}
