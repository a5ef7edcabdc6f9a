/*
 * Item callback that ignores the item it gets and only asks the item screen to refresh its views.
 */
package app.ui.base

import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.model.remote.item.response.Item

class ItemUpdateAction(
    private val activity: ItemViewActivity
) : (Item) -> Unit {
    override operator fun invoke(item: Item) {
        activity.updateItemViews()
    }
}
