package app.errors

/** The name the favourites tab uses for [state.FetchState]. */
typealias FetchState = state.FetchState
