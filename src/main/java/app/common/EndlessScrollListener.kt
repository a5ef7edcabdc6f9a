package app.common

/** The name the favourites list uses for [app.recycler.PaginationScrollListener]. */
typealias EndlessScrollListener = app.recycler.PaginationScrollListener
