package app.insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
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
            val observer = InsetsObserver()
            ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
                val top = insets.systemWindowInsetTop
                val bottom = insets.systemWindowInsetBottom
                if (top != 0 || bottom != 0) {
                    val margins = observer.Margins(top, bottom, observer.lastMargins)
                    observer.lastMargins = margins
                    if (!emitter.isDisposed) emitter.onNext(margins)
                }
                WindowInsetsCompat.CONSUMED
            }
            emitter.setCancellable { ViewCompat.setOnApplyWindowInsetsListener(view, null) }
            ViewCompat.requestApplyInsets(view)
        }
    }
}
