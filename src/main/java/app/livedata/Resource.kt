package app.livedata

/** A value handed once to an observer, under the name the order list's handler imports. */
typealias Resource<T> = resource.Resource<T>
