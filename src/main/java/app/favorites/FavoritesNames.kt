package app.favorites

/** The names the favourites tab's helpers use for its classes. */
typealias FavoritesFragment = FragmentFavorites
typealias PreferenceScreenListObserver = FavoritesListObserver
typealias AppHelpers = FavoritesErrorHandler
typealias FavoritesLoadErrorHandler = FavoritesExceptionHandler
typealias ScrollCallback = items.PagingCallback
