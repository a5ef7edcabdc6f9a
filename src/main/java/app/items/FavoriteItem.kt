package app.items

/** A row of the favourites list: its item and what a tap on it does. */
typealias FavoriteItem = items.ItemListItem
