package app.helpers

import android.app.Activity
import navigation.MainActivityNavigator

/** Opens MainActivity on the [target] tab, without the screen transition unless [animate]. */
class DiscoverNavigationBuilder(private val activity: Activity) {
    enum class Target(val tab: MainActivityNavigator.Tab) {
        DISCOVER(MainActivityNavigator.Tab.DISCOVER), FAVORITES(MainActivityNavigator.Tab.FAVORITES)
    }

    var target = Target.DISCOVER
    var animate = true

    fun navigate() {
        MainActivityNavigator(activity).also { it.tab = target.tab }.start()
        if (!animate) activity.overridePendingTransition(0, 0)
    }
}
