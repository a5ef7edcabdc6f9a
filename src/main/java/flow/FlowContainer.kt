package flow

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import app.callbacks.ActionRunnable
import steps.StepFragment

/**
 * Hosts a flow of steps. Its presenter shows each step, and every step shown is handed the
 * presenter so that it can move the flow on.
 */
open class FlowContainer : Fragment() {
    lateinit var presenter: FlowPresenter

    /** Shows [step] on the main thread, after what is already queued there. */
    fun showStep(step: StepFragment) {
        Handler(Looper.getMainLooper()).post(ActionRunnable(this, step, 1))
    }
}
