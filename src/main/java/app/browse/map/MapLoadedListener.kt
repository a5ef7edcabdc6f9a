package app.browse.map

/** The map has loaded: the map screen stops showing it as loading. */
class MapLoadedListener(private val fragment: BrowseMapFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.mapLoading.value = false
    }
}
