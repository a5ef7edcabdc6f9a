package flow

import steps.StepFragment

/** Shows the steps of a flow, one at a time. */
interface FlowPresenter {
    fun showFragment(fragment: StepFragment)
}
