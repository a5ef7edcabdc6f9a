package ui

import android.content.Context
import android.view.View
import app.ui.LoadingPopup
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The location lookups a screen starts; [dispose] stops those still running when the screen goes.
 * While a lookup runs, [show] puts a loading popup over the map ([hide] takes it away).
 */
class LocationHelper(private val context: Context) {
    private val lookups = CompositeDisposable()

    private val popup by lazy { LoadingPopup(context) }

    fun dispose() = lookups.clear()

    fun show(anchor: View) {
        popup.show(anchor)
    }

    fun hide() {
        popup.hide()
    }
}
