package helpdeskui

import androidx.lifecycle.ViewModelProvider
import com.app.tgtg.activities.helpdesk.ui.ChooseQuestionActivity
import com.app.tgtg.activities.helpdesk.viewmodel.ChooseQuestionViewModel

/** A tapped question: its category goes to the screen's listener with that question selected. */
class QuestionClickHandler(private val activity: ChooseQuestionActivity) : ChooseQuestionActivity.OnPositionSelectedListener {
    override fun onPositionSelected(position: Int) {
        val viewModel = ViewModelProvider(activity)[ChooseQuestionViewModel::class.java]
        val faq = viewModel.getFaq() ?: return
        viewModel.listener?.onCategoryClick(faq.copy(selectedPosition = position))
    }
}
