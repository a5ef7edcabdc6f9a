package listitems

import com.app.tgtg.model.remote.item.response.Item

/** A store's item as a list row; [onClick] runs when the row is tapped. */
class StoreItem(val item: Item, val onClick: (Item) -> Unit)
