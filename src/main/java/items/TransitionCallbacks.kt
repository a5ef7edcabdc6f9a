package items

import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity

/** The parcel details start scrolling: the name in the top bar hides until a state is reached. */
class TransitionStartCallback(private val activity: ManufacturerItemDetailsActivity) : (MotionLayout, Int, Int) -> Unit {
    override fun invoke(motionLayout: MotionLayout, startId: Int, endId: Int) {
        activity.binding.itemNameTopTvMnu.visibility = View.INVISIBLE
    }
}

/** The parcel details are collapsed (end state): the top bar shows the parcel's name; expanded, it does not. */
class TransitionCompletedCallback(private val activity: ManufacturerItemDetailsActivity) : (MotionLayout, Int) -> Unit {
    override fun invoke(motionLayout: MotionLayout, currentId: Int) {
        activity.binding.itemNameTopTvMnu.visibility = if (currentId == motionLayout.endState) View.VISIBLE else View.INVISIBLE
    }
}
