package events

import androidx.lifecycle.Observer
import resource.Resource

/** Hands each resource's content to [handler] once. */
class EventObserver<T>(private val handler: (T) -> Unit) : Observer<Resource<T>> {
    override fun onChanged(value: Resource<T>?) {
        value?.getContentIfNotHandled()?.let(handler)
    }
}
