package favouritePrompt

import android.view.View
import com.app.tgtg.model.remote.item.response.Item
import databinding.FavouritePromptItemBinding

/** Picks or unpicks [item] in the favourite prompt, then tells [listener] which position changed. */
class ItemClickListener(
    private val item: Item,
    private val binding: FavouritePromptItemBinding,
    private val listener: (index: Int) -> Unit,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        item.isSelected = !item.isSelected
        binding.checkmarkIcon.setContent(item.isSelected)
        binding.borderView.isSelected = item.isSelected
        listener(position)
    }
}
