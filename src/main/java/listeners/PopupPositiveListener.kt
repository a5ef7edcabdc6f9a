package listeners

import android.view.View
import com.app.tgtg.activities.login.email.EmailAccessActivity

/** The "too many attempts" popup's button: the login is off for now, so the loading state ends. */
class PopupPositiveListener(private val activity: EmailAccessActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.loading.visibility = View.GONE
    }
}
