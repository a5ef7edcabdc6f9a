/*
 * Records a save-bag analytics event with Source Impact_Tracking and First_Bag true, then opens
 * the Discover tab through MainActivityNavigator with the back stack cleared. It takes no input;
 * all it needs comes from the held view model and activity.
 */
package dranonia

import analytics.AnalyticsEvent
import com.app.tgtg.activities.tabmorestuff.co2esaved.Co2eSavedActivity
import com.app.tgtg.activities.tabmorestuff.co2esaved.Co2eSavedViewModel
import kotlin.jvm.internal.Lambda
import navigation.MainActivityNavigator

// Tracks the save-bag action and opens the Discover tab
class DiscoverAction(@JvmField val model: Co2eSavedViewModel, @JvmField val activity: Co2eSavedActivity) :
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val properties = HashMap<String, Any>()
        properties["Source"] = "Impact_Tracking"
        properties["First_Bag"] = true
        model.tracker.trackEvent(AnalyticsEvent.ACTION_SAVE_BAG, properties)
        val navigator = MainActivityNavigator(activity)
        navigator.tab = MainActivityNavigator.Tab.DISCOVER
        // Tab and back-stack flag are set before start() launches the navigation.
        navigator.clearBackStack = true
        navigator.start()
    }
}
