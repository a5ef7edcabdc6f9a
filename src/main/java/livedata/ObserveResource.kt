package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import events.EventObserver
import resource.Resource

/** Hands each resource's content to [handler] once, while [owner] is active. */
fun <T> observeResource(liveData: LiveData<Resource<T>>, owner: LifecycleOwner, handler: (T) -> Unit) = liveData.observe(owner, EventObserver(handler))
