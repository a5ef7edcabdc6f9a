package app.util

/** The name the given code imports for Consumer. */
typealias Consumer<T> = androidx.core.util.Consumer<T>
