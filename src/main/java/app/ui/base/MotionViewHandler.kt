/*
 * Given a MotionLayout and two state ids, acts only when the first is item_view_view. It sets the
 * toolbar's elevation to 0, undoing MotionEndHandler's 10, and expands the toolbar again if
 * animation is on and the toolbar is recorded as collapsed.
 */
package app.ui.base

import androidx.constraintlayout.motion.widget.MotionLayout
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity

class MotionViewHandler (
    private val activity: ItemViewActivity
) : Function3<MotionLayout, Int, Int, Unit> {
    override operator fun invoke(motionLayout: MotionLayout, currentId: Int, nextId: Int) {
        if (currentId == R.layout.item_view_view) {
            if (activity.viewModel.animateToolbar && activity.viewModel.toolbarCollapsed) {
                ItemViewActivity.setToolbarCollapsed(
                    activity, false
                )
            }
            activity.binding.toolbar.elevation = 0.0f
        }
    }
}
