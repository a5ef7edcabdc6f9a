package app.browse.map

/** Tells the map's renderer whether the map screen is still there to draw on. */
class ClusterRendererCallback(private val fragment: BrowseMapFragment) : () -> Boolean {
    override fun invoke(): Boolean = fragment.isAdded
}
