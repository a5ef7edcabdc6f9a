package events

import androidx.lifecycle.Observer
import resource.Resource

/** Hands [onContent] each resource's content once; a content already handled is skipped. */
class ResourceObserver<T>(private val onContent: (T) -> Unit) : Observer<Resource<T>> {
    override fun onChanged(value: Resource<T>) {
        value.getContentIfNotHandled()?.let(onContent)
    }
}
