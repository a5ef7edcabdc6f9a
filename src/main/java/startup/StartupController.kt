package startup

import app.callbacks.MultiCallback
import io.reactivex.rxjava3.plugins.RxJavaPlugins

/** What the app sets up once at its start, before any screen. */
class StartupController {
    companion object {
        /**
         * Rx errors that can no longer reach a subscriber (one already disposed) are dropped
         * instead of crashing the app: MultiCallback.accept ignores them.
         */
        @JvmStatic
        fun installRxErrorHandler() = RxJavaPlugins.setErrorHandler(MultiCallback.VARIANT_0)
    }
}
