package app.runnables

/** The name the given code imports for ParcelContainerBinding. */
typealias ParcelContainerBinding = databinding.ParcelContainerBinding
