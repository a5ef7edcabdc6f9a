/*
 * An item callback that ignores every item it receives. ItemsLoadedCallback uses it for the
 * placeholder entry.
 */
package items

import com.app.tgtg.model.remote.item.response.Item

object NoOpItemCallback :
        (Item) -> Unit {
    override fun invoke(item: Item) {}
}
