package cluster

import android.content.Context
import app.browse.map.ClusterRendererCallback
import app.map.MapWrapper
import clustering.ClusterRenderer
import com.app.tgtg.model.remote.item.response.Item

/** The items shown on the map; its renderer draws them, and taps on their markers go to the listeners. */
class ClusterManagerAdapter(private val context: Context, private val map: MapWrapper) {
    private val items = ArrayList<Item>()
    private var renderer: ClusterRenderer? = null
    private var itemClickListener: ((Item) -> Boolean)? = null
    private var infoWindowClickListener: ((Item) -> Unit)? = null

    /** Makes the renderers for this map. */
    inner class RendererFactory {
        fun create(isHostAdded: Boolean, callback: ClusterRendererCallback): ClusterRenderer =
            ClusterRenderer(context, map) { isHostAdded && callback() }
    }

    fun getRendererFactory() = RendererFactory()

    fun setRenderer(renderer: ClusterRenderer) {
        this.renderer = renderer
    }

    fun clearItems() = items.clear()

    fun addItems(newItems: List<Item>) {
        items.addAll(newItems)
    }

    fun replaceItems(newItems: List<Item>) {
        items.clear()
        items.addAll(newItems)
    }

    /** Draws the items' markers. */
    fun cluster() {
        renderer?.render(items)
    }

    fun refresh() = cluster()

    /** Routes taps on the map's markers (and on their info windows) to the listeners. */
    fun attach() {
        map.map.setOnMarkerClickListener { marker -> renderer?.itemOf(marker)?.let { itemClickListener?.invoke(it) } ?: false }
        map.map.setOnInfoWindowClickListener { marker -> renderer?.itemOf(marker)?.let { infoWindowClickListener?.invoke(it) } }
    }

    fun setOnClusterItemClickListener(listener: (Item) -> Boolean) {
        itemClickListener = listener
    }

    fun setOnClusterInfoWindowClickListener(listener: (Item) -> Unit) {
        infoWindowClickListener = listener
    }
}
