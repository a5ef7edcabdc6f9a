package app.events

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.observers.DisposableObserver

/** Hands each event of a stream to [consumer] until disposed; errors and completion end it quietly. */
class EventObserver<T : Any>(private val consumer: Consumer<in T>) : DisposableObserver<T>() {
    override fun onNext(t: T) = consumer.accept(t)

    override fun onError(e: Throwable) {}

    override fun onComplete() {}
}
