package navigation

import android.app.Activity
import com.app.tgtg.R
import navigation.MainActivityNavigator

/**
 * Where the buyer goes after a purchase: the first destination that names a main tab opens it
 * (with the receipt); with none ("Nothing"), the screen just closes.
 */
object DestinationNavigator {
    @JvmStatic
    fun navigate(activity: Activity, receiptId: String?, destinations: ArrayList<String>) {
        val tab = destinations.firstNotNullOfOrNull { name -> MainActivityNavigator.Tab.values().firstOrNull { it.name == name } }
        if (tab == null) {
            activity.finish()
            activity.overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
            return
        }
        val navigator = MainActivityNavigator(activity)
        navigator.tab = tab
        navigator.receiptId = receiptId
        navigator.clearBackStack = true
        navigator.start()
    }
}
