package resource

/** A value handed once to an observer, such as a result or an error to show. */
class Resource<out T>(val content: T) {
    var hasBeenHandled = false
        private set

    /** The content the first time it is asked for, null after. */
    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }
}
