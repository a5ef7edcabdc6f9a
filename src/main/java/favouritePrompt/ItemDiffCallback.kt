/*
 * Tells DiffUtil how to compare items: identity by item id, contents by full equality.
 */
package favouritePrompt

import androidx.recyclerview.widget.DiffUtil

import com.app.tgtg.model.remote.item.response.Item

class ItemDiffCallback : DiffUtil.ItemCallback<Item>() {
    override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
        // Same id but a changed field, such as isSelected flipping, counts as changed contents, so
        // the row is rebound.
        return oldItem.information.itemId == newItem.information.itemId
    }
}
