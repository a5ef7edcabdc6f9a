package app.insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import io.reactivex.rxjava3.core.Observable

/** The system bars' insets over a screen, which the screens use to keep their content clear of them. */
object InsetsObserver {
    class Margins(val top: Int, val bottom: Int)

    /** Emits the insets each time the window applies them to [view]. */
    @JvmStatic
    fun observe(view: View): Observable<Margins> = Observable.create { emitter ->
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            emitter.onNext(Margins(bars.top, bars.bottom))
            ViewCompat.onApplyWindowInsets(v, insets)
        }
        emitter.setCancellable { ViewCompat.setOnApplyWindowInsetsListener(view, null) }
        ViewCompat.requestApplyInsets(view)
    }
}
