package helpers

/** The tabs of MainActivity. */
class Navigation {
    enum class Screen { DISCOVER, BROWSE, FAVORITES, MORE, PARCELS }
}
