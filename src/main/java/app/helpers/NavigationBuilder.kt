package app.helpers

import android.app.Activity
import navigation.MainActivityNavigator

/** Opens MainActivity on [tab]; with [clearTask], as a new task without this screen. */
class NavigationBuilder(private val activity: Activity) {
    enum class Tab(val tab: MainActivityNavigator.Tab) { DISCOVER(MainActivityNavigator.Tab.DISCOVER) }

    var tab = Tab.DISCOVER
    var clearTask = false

    fun start() = MainActivityNavigator(activity).also { it.tab = tab.tab; it.clearBackStack = clearTask }.start()
}
