package app.model

import com.app.tgtg.model.remote.item.response.Item

/** One row of an item list: its item (null for the list's placeholder row) and what a tap on it does. */
class ItemListEntry(val item: Item?, val callback: (Item) -> Unit)
