package events

/** Hands onContent each resource's content once; a content already handled is skipped. */
typealias ResourceObserver<T> = EventObserver<T>
