package app.favorites

import com.app.tgtg.model.remote.item.response.Item
import items.ItemListItem

/** Matches the favourites list's row of [item]. */
class PreferenceListObservers(private val item: Item) : (Any) -> Boolean {
    override fun invoke(row: Any): Boolean =
        row is ItemListItem && row.item?.information?.itemId == item.information.itemId
}
