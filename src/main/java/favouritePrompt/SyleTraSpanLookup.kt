/*
 * Makes the header span the full grid row while each store card takes one column.
 */
package favouritePrompt

import androidx.recyclerview.widget.GridLayoutManager

import com.app.tgtg.R

class SyleTraSpanLookup(
    private val adapter: SyleTraAdapter,
    private val layoutManager: GridLayoutManager,
) :
    GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int =
        when (adapter.getItemViewType(position)) {
            // Asks the adapter for the view type, so position 0 always fills the row.
            R.layout.favourite_prompt_header -> layoutManager.spanCount
            R.layout.favourite_prompt_item -> 1
            else -> -1
        }
}
