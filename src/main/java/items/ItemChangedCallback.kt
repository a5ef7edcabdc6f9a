package items

import com.app.tgtg.model.remote.item.response.Item

/** Told of a tap on an item row's card or tooltip; the item is null for the empty list's placeholder row. */
interface ItemChangedCallback {
    fun onItemClicked(item: Item?)
}
