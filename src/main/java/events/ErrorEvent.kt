package events

import androidx.lifecycle.Observer

/** Observes a screen's failures (a view model's error events). */
fun interface ErrorEvent<T> : Observer<T>
