package ui

import android.content.Context
import io.reactivex.rxjava3.disposables.CompositeDisposable

/** The location lookups a screen starts; [dispose] stops those still running when the screen goes. */
class LocationHelper(private val context: Context) {
    private val lookups = CompositeDisposable()

    fun dispose() = lookups.clear()
}
