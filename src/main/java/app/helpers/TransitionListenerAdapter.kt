package app.helpers

import androidx.constraintlayout.motion.widget.MotionLayout

/** A MotionLayout listener told when a transition starts ([onStart]: start and end states) and when it completes. */
class TransitionListenerAdapter(
    private val onStart: (MotionLayout, Int, Int) -> Unit,
    private val onCompleted: (MotionLayout, Int) -> Unit
) : MotionLayout.TransitionListener {
    override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) = onStart(motionLayout, startId, endId)

    override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) {}

    override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) = onCompleted(motionLayout, currentId)

    override fun onTransitionTrigger(motionLayout: MotionLayout, triggerId: Int, positive: Boolean, progress: Float) {}
}
