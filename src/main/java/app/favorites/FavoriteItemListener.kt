/*
 * Callbacks for when a favorite item is saved or removed.
 */
package app.favorites

import app.common.BaseItemListener
import com.app.tgtg.model.remote.item.response.Item

interface FavoriteItemListener : BaseItemListener {
    fun onItemSaved(item: Item)

    fun onItemRemoved(item: Item)
}
