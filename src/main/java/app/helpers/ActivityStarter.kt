package app.helpers

import android.app.Activity
import android.content.Intent
import com.app.tgtg.activities.main.MainActivity

/** Opens MainActivity with a [mode] action; [flag] makes it the only screen of a new task. */
class ActivityStarter(private val activity: Activity) {
    enum class Mode { FORCE_SHOW_DISCOVER }

    var mode = Mode.FORCE_SHOW_DISCOVER
    var flag = false

    fun start() {
        val intent = Intent(activity, MainActivity::class.java).putExtra("ACTION", HomeAction.valueOf(mode.name))
        if (flag) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        if (flag) activity.finish()
    }
}
