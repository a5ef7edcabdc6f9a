package events

/** The name the given code imports for Resource. */
typealias Resource<T> = resource.Resource<T>
