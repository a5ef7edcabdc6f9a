package app.wrappers

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.observers.DisposableObserver

/**
 * Subscribes [callback] to a stream as a disposable observer, so the screen that registered it
 * can let go of it. Errors end the subscription quietly.
 */
class CallbackWrapper(private val callback: Consumer<*>) : DisposableObserver<Any>() {
    @Suppress("UNCHECKED_CAST")
    override fun onNext(value: Any) = (callback as Consumer<Any>).accept(value)

    override fun onError(e: Throwable) = dispose()

    override fun onComplete() = dispose()
}
