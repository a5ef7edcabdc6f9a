package util

import android.view.View
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import com.app.tgtg.activities.itemview.ItemViewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** The item screen's view and coroutine helpers. */
object ItemViewHelpers {
    /**
     * Sets [view]'s bottom padding to [bottom]. [keep] has a bit per other side that keeps its padding
     * (1 left, 2 top, 4 right; 7 keeps them all); a left side not kept gets [left].
     */
    @JvmStatic
    fun updatePadding(view: View, left: Int, bottom: Int, keep: Int) =
        view.updatePadding(left = if (keep and 1 != 0) view.paddingLeft else left, bottom = bottom)

    /** Runs [block] in the screen's lifecycle scope (in [context] when one is given); [flags] is not used. */
    @JvmStatic
    fun launch(activity: ItemViewActivity, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, flags: Int): Job =
        activity.lifecycleScope.launch(context ?: EmptyCoroutineContext, block = block)
}
