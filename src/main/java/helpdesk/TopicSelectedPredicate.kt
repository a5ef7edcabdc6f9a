/*
 * Returns true when the view model holds an order, and false when getOrder gives null.
 */
package helpdesk

import com.app.tgtg.activities.helpdesk.viewmodel.ChooseTopicViewModel

class TopicSelectedPredicate(
    val viewModel: ChooseTopicViewModel
) : () -> Boolean {
    override fun invoke(): Boolean {
        return (viewModel.getOrder() != null)
    }
}
