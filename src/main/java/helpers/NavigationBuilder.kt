package helpers

import android.app.Activity
import navigation.MainActivityNavigator

/** Opens MainActivity on a tab: `to(target)`, `hasFlag()` for a new task without this screen, then `launch()`. */
class NavigationBuilder(private val activity: Activity) {
    enum class Target(val tab: MainActivityNavigator.Tab) { DISCOVER(MainActivityNavigator.Tab.DISCOVER) }

    private val navigator = MainActivityNavigator(activity)

    fun to(target: Target): NavigationBuilder = apply { navigator.tab = target.tab }

    fun hasFlag(): NavigationBuilder = apply { navigator.clearBackStack = true }

    fun launch() = navigator.start()
}
