package navigation

import android.app.Activity
import android.content.Intent
import com.app.tgtg.activities.main.MainActivity
import helpers.Navigation

/** Opens MainActivity on one of its tabs, optionally as the only screen of a new task. */
class MainActivityNavigator(private val activity: Activity) {
    enum class Tab(val screen: Navigation.Screen) {
        DISCOVER(Navigation.Screen.DISCOVER), BROWSE(Navigation.Screen.BROWSE),
        FAVORITES(Navigation.Screen.FAVORITES), MORE(Navigation.Screen.MORE)
    }

    /** A flow MainActivity continues after opening (the parcel purchase's completion). */
    enum class FlowType { MNU_PURCHASE_COMPLETE }

    var tab = Tab.DISCOVER
    var clearBackStack = false
    var flow: FlowType? = null
    var receiptId: String? = null

    fun start() {
        val intent = Intent(activity, MainActivity::class.java).putExtra(MainActivity.EXTRA_TAB, tab.screen.name)
        flow?.let { intent.putExtra("FLOW", it.name) }
        receiptId?.let { intent.putExtra("RECEIPT_ID", it) }
        if (clearBackStack) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        if (clearBackStack) activity.finish()
    }
}
