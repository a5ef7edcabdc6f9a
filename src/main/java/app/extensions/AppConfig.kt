package app.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import extensions.observeLiveData
import resource.Resource

/** Observing one-time values, as the favourites tab names it. */
object AppConfig {
    /** [observer] gets each value of [data] once, while [owner] is active. */
    fun <T> observeEvent(data: LiveData<Resource<T>>, owner: LifecycleOwner, observer: (T) -> Unit) =
        data.observeLiveData(owner, observer)
}
