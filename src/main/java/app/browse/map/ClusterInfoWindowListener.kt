package app.browse.map

import com.app.tgtg.model.remote.item.response.Item

/** A tap on a marker's info window zooms the map in on that item. */
class ClusterInfoWindowListener(private val fragment: BrowseMapFragment) : (Item) -> Unit {
    override fun invoke(item: Item) {
        fragment.mapAdapter.animateToLocation(item.position, fragment.mapAdapter.getZoom() + 2, {}, {})
    }
}
