/*
 * The Upsell stores screen uses this as its callback for a tapped store item: it starts
 * ItemViewActivity with that item's id in the "itemId" extra.
 */
package upsell

import android.content.Intent
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.orderview.UpsellStoresActivity
import com.app.tgtg.model.remote.item.response.Item

/** Opens the tapped store's item. */
class UpsellClickAction(private val activity: UpsellStoresActivity) : (Item) -> Unit {
    override fun invoke(item: Item) {
        activity.startActivity(Intent(activity, ItemViewActivity::class.java).putExtra("itemId", item.information.itemId))
    }
}
