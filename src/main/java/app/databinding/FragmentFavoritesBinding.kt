package app.databinding

/** The name the favourites tab uses for the binding of layout favorite_list. */
typealias FragmentFavoritesBinding = databinding.FavoriteListBinding
