package profileedit

import android.content.Intent
import com.app.tgtg.activities.helpdesk.ui.ChooseTopicActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity

/** "Need help" on the email error popup: opens the help centre. */
class NeedHelpAction(private val activity: EditDataActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, ChooseTopicActivity::class.java))
    }
}
