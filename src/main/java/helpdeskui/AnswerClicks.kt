/*
 * Click handlers of the help-centre answer screen. Each fetches the screen's AnswerViewModel when
 * clicked, so it reads the same state as the activity, and then either sends navigation to the
 * view model's listener or opens a link.
 */
package helpdeskui

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.userdata.UserDataManager
import com.app.tgtg.activities.helpdesk.ui.AnswerActivity
import com.app.tgtg.activities.helpdesk.viewmodel.AnswerViewModel
import contactdata.ContactUsEntryData
import models.FaqTopic

/**
 * ViewModelProvider returns the instance already kept for this activity, so the handlers see the
 * screen's chosen topic and FAQ rather than a new model.
 */
private fun AnswerActivity.answerViewModel() = ViewModelProvider(this)[AnswerViewModel::class.java]

/** The "need more help" row: contact us about the category's order, if it has one. */
class NeedHelpClick(private val activity: AnswerActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val viewModel = activity.answerViewModel()
        // With no listener set nothing opens; a FAQ without an order still builds the entry data,
        // with a null order.
        viewModel.listener?.openContactUs(ContactUsEntryData(viewModel.getFaq()?.order))
    }
}

/** The answer's button: leads where the question's type says. */
class PositiveClick(private val activity: AnswerActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val viewModel = activity.answerViewModel()
        // Without a listener the click ends here.
        val navigator = viewModel.listener ?: return
        // A type outside these four, or no chosen topic, matches no branch, and the click does
        // nothing.
        when (viewModel.getSelectedTopic()?.type) {
            FaqTopic.TYPE_ORDER_LIST -> navigator.openOrderList()
            FaqTopic.TYPE_CONTACT_US -> navigator.openContactUs(ContactUsEntryData(viewModel.getFaq()?.order))
            FaqTopic.TYPE_PRIVACY -> navigator.openPrivacy()
            FaqTopic.TYPE_STORE_SIGNUP -> navigator.openStoreSignup()
        }
    }
}

/** Opens the Instagram page that the settings name. */
class FollowInstaClick(private val activity: AnswerActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // A missing URL ends the click quietly; otherwise the link opens in whichever app handles
        // ACTION_VIEW for it.
        val url = UserDataManager.instance.currentSettings.instagramUrl ?: return
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
