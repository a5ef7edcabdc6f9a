package app.insets

import android.view.View
import androidx.core.view.ViewCompat
import app.callbacks.ContextCallback
import io.reactivex.rxjava3.core.Observable

/** Follows a window's top and bottom insets; each new [Margins] keeps the one before it. */
class InsetsObserver {
    @JvmField
    var lastMargins: Margins? = null

    inner class Margins(@JvmField val top: Int, @JvmField val bottom: Int, @JvmField val previous: Margins?) {
        /** How much the top and bottom insets grew since the previous margins (all of them for the first). */
        @JvmField
        val topDelta = top - (previous?.top ?: 0)

        @JvmField
        val bottomDelta = bottom - (previous?.bottom ?: 0)
    }

    companion object {
        /** Emits [view]'s insets each time the window applies them, when either is non-zero. */
        @JvmStatic
        fun observe(view: View): Observable<Margins> = Observable.create { emitter ->
            // ContextCallback's insets listener chains each non-zero top/bottom pair to the last margins and emits it.
            ViewCompat.setOnApplyWindowInsetsListener(view, ContextCallback(InsetsObserver(), emitter))
            emitter.setCancellable { ViewCompat.setOnApplyWindowInsetsListener(view, null) }
            ViewCompat.requestApplyInsets(view)
        }
    }
}
