package syleTra

/** The name the given code imports for SyleTraFragment. */
typealias SyleTraFragment = favouritePrompt.SyleTraFragment
