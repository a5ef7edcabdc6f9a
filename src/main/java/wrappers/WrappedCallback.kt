package wrappers

import app.insets.InsetsObserver
import io.reactivex.rxjava3.functions.Consumer
import windowinsets.InsetsManager

/** Hands [consumer] the window's insets as the margins a screen keeps its views clear of. */
class WrappedCallback(private val consumer: Consumer<Any>) : Consumer<InsetsObserver.Margins> {
    override fun accept(margins: InsetsObserver.Margins) =
        consumer.accept(InsetsManager.Insets(margins.top, margins.bottom, margins.top, margins.bottom))
}

/** The inset callbacks a screen has registered. */
class CallbackRegistry {
    val callbacks = ArrayList<WrappedCallback>()

    fun register(callback: WrappedCallback) {
        callbacks += callback
    }
}
