package orderviews

import android.view.View
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.OrderActivity

/** The order view's prompt to turn notifications on, shown while they are off. */
class NotificationPromptView(private val activity: OrderActivity) {
    fun setupView(notificationsEnabled: Boolean) {
        activity.findViewCached<View>(R.id.notificationPrompt).visibility = if (notificationsEnabled) View.GONE else View.VISIBLE
    }
}
