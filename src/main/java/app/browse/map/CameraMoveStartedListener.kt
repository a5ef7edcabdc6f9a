package app.browse.map

import com.app.tgtg.R
import com.app.tgtg.activities.main.fragments.browse.map.BrowseMapOverlay
import extensions.setVisible

/** While the map moves, the radius overlay shows the area a search there would cover. */
class CameraMoveStartedListener(private val fragment: BrowseMapFragment) : () -> Unit {
    override fun invoke() {
        fragment.view?.findViewById<BrowseMapOverlay>(R.id.browseOverlay)?.setVisible(true)
    }
}
