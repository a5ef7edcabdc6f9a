package bindings

/** The name the given code imports for FavouritePromptHeaderBinding. */
typealias FavouritePromptHeaderBinding = databinding.FavouritePromptHeaderBinding
