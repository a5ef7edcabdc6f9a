package base

/** The order view's base: the app's BaseActivity, with the hook a screen calls once it is set up. */
open class BaseActivity : com.app.tgtg.activities.BaseActivity() {
    fun finishSetup() = onContentReady()
}
