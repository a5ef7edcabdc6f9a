package navigation

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import java.io.Serializable

/** Something a view model asks its screen to do about navigation. */
open class NavigationEvent

/**
 * Open [target] with [extras]; [clearTask] closes the screens below it, [reverseTransition] slides
 * the other way (back), [forResult] starts it through the screen's result launcher.
 */
class NavigateEvent(
    val target: Class<*>,
    val extras: Map<String, Any> = emptyMap(),
    @JvmField val clearTask: Boolean = false,
    @JvmField val reverseTransition: Boolean = false,
    @JvmField val forResult: Boolean = false,
) : NavigationEvent() {
    fun createIntent(context: Context): Intent {
        val intent = Intent(context, target)
        for ((key, value) in extras) {
            when (value) {
                is Boolean -> intent.putExtra(key, value)
                is Int -> intent.putExtra(key, value)
                is String -> intent.putExtra(key, value)
                is Serializable -> intent.putExtra(key, value)
            }
        }
        return intent
    }
}

/** The navigation events a view model sends, observed by its screen. */
class NavigationEventChannel : MutableLiveData<NavigationEvent>() {
    fun send(event: NavigationEvent) {
        value = event
    }
}
