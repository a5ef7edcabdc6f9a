package extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import events.EventObserver
import resource.Resource

/** Observes one-time values: [action] gets each value once, a redelivered one is skipped. */
fun <T> LiveData<Resource<T>>.observeLiveData(owner: LifecycleOwner, action: (T) -> Unit) = observe(owner, EventObserver(action))
