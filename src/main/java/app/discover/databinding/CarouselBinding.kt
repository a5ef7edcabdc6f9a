package app.discover.databinding

/** The name the given code imports for CarouselBinding. */
typealias CarouselBinding = databinding.CarouselBinding
