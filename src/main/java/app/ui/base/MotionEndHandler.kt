/*
 * Given a MotionLayout and a state id, acts only on item_view_end. It collapses the toolbar when
 * the view model enables toolbar animation, and otherwise sets the toolbar's elevation to 10. Any
 * other id does nothing.
 */
package app.ui.base

import androidx.constraintlayout.motion.widget.MotionLayout
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity

class MotionEndHandler(
    private val activity: ItemViewActivity
) : Function2<MotionLayout, Int, Unit> {
    override operator fun invoke(motionLayout: MotionLayout, n: Int) {
        if (n == R.layout.item_view_end) {
            if (activity.viewModel.animateToolbar) {
                ItemViewActivity.setToolbarCollapsed(
                    activity, true
                )
            } else {
                activity.binding.toolbar.elevation = 10.0f
            }
        }
    }
}
