package steps

import androidx.fragment.app.Fragment
import flow.FlowPresenter

/** One step of a flow; the presenter is set when the step is shown. */
abstract class StepFragment : Fragment() {
    @JvmField
    var presenter: FlowPresenter? = null
}
