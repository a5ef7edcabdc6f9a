package clustering

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import app.extensions.toIcon
import app.helpers.AppInfoUtils
import app.map.MapWrapper
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.LatLng

/**
 * Draws one marker per item on the map, coloured by stock ("many", "few", "no"); the highlighted
 * item's marker is drawn larger with a dark ring. Nothing is drawn once [isHostAdded] says the
 * screen is gone.
 */
class ClusterRenderer(
    private val context: Context,
    private val map: MapWrapper,
    private val isHostAdded: () -> Boolean
) {
    private val markers = LinkedHashMap<Item, Marker>()
    private var highlighted: Item? = null

    /** The marker icons drawn so far, by stock state and highlight: a handful, shared by every marker. */
    private val icons = HashMap<Pair<String, Boolean>, BitmapDescriptor>()

    /** The item whose marker this is, if any. */
    fun itemOf(marker: Marker): Item? = markers.entries.firstOrNull { it.value == marker }?.key

    fun render(items: List<Item>) {
        markers.values.forEach { it.remove() }
        markers.clear()
        if (!isHostAdded()) return
        for (item in items) {
            val position = item.position
            val options = MarkerOptions().position(LatLng(position.latitude, position.longitude))
                .icon(icon(stateOf(item), item == highlighted))
            markers[item] = map.map.addMarker(options)
        }
    }

    /** Draws [item]'s marker highlighted in the style of [state], the one before it plain again; then [onDone]. */
    fun highlightMarker(item: Item, state: String, onDone: () -> Unit) {
        highlighted?.let { previous -> markers[previous]?.setIcon(icon(stateOf(previous), false)) }
        highlighted = item
        markers[item]?.setIcon(icon(state, true))
        onDone()
    }

    /** Drops the highlight. */
    fun reset() {
        highlighted?.let { previous -> markers[previous]?.setIcon(icon(stateOf(previous), false)) }
        highlighted = null
    }

    fun destroy() {
        markers.values.forEach { it.remove() }
        markers.clear()
        highlighted = null
    }

    private fun stateOf(item: Item): String = when {
        !AppInfoUtils.isItemAvailable(item) || item.itemsAvailable <= 0 -> "no"
        item.itemsAvailable >= 5 -> "many"
        else -> "few"
    }

    private fun icon(state: String, selected: Boolean) = icons.getOrPut(state to selected) { drawIcon(state, selected) }

    private fun drawIcon(state: String, selected: Boolean) = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        val colour = when (state) {
            "many" -> R.color.brand_green_dark
            "few" -> R.color.browse_marker_few
            else -> R.color.gray
        }
        setColor(ContextCompat.getColor(context, colour))
        if (selected) setStroke(AppInfoUtils.dpToPx(3), ContextCompat.getColor(context, R.color.browse_marker_selected))
        val size = AppInfoUtils.dpToPx(if (selected) 32 else 20)
        setSize(size, size)
    }.toIcon()
}
