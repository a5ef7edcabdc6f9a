package orderlist

import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** The order history's base: the app's BaseActivity, whose work runs while the screen lives. */
open class BaseActivity : com.app.tgtg.activities.BaseActivity(), CoroutineScope {
    override val coroutineContext: CoroutineContext get() = lifecycleScope.coroutineContext

    fun initBaseUi() = onContentReady()
}
