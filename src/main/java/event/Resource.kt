package event

/** A value handed once to an observer, under the name the order view's view model imports. */
typealias Resource<T> = resource.Resource<T>
