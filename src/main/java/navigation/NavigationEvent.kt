package navigation

import android.content.Context
import android.content.Intent

/** What a view model asks its screen to open. */
sealed class NavigationEvent {
    /**
     * Open [target] with [extras]; [forResult] goes through the screen's result launcher and
     * [clearTask] closes the screens of this task once the new one is started.
     */
    class NavigateEvent(
        val target: Class<*>,
        val extras: Map<String, String> = emptyMap(),
        val forResult: Boolean = false,
        val clearTask: Boolean = false
    ) : NavigationEvent() {
        fun toIntent(context: Context): Intent {
            val intent = Intent(context, target)
            extras.forEach { (key, value) -> intent.putExtra(key, value) }
            return intent
        }
    }
}
