package decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.helpers.AppInfoUtils

/** Keeps 8 dp between the cards of a horizontal list, and 16 dp before the first and after the last. */
class LinearSpaceItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val space = AppInfoUtils.dpToPx(8)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = if (position == 0) 2 * space else space / 2
        outRect.right = if (position == (parent.adapter?.itemCount ?: 0) - 1) 2 * space else space / 2
    }
}
