/*
 * Casts the clicked holder to Item, so any other holder type throws ClassCastException. It then
 * passes ItemViewHelpers.launch a callback that toggles that item's favourite state in the view
 * model.
 */
package app.ui.base

import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.model.remote.item.response.Item
import items.ItemHolder
import util.ItemViewHelpers

class NearbyFavoriteClickAction(
    private val activity: ItemViewActivity
) : (ItemHolder) -> Unit {
    override operator fun invoke(itemHolder: ItemHolder) {
        val item = itemHolder as Item
        ItemViewHelpers.launch(
            activity,
            null,
            { activity.viewModel.toggleFavorite(item) },
            3
        )
    }
}
