package app.events

/** The name the favourites tab uses for [resource.Resource]. */
typealias Resource<T> = resource.Resource<T>
