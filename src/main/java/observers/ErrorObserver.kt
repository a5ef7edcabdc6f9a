package observers

/** Hands each error once to its handler, under the name the parcel order view uses. */
typealias ErrorObserver<T> = events.EventObserver<T>
