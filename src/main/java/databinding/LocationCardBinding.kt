/*
 * Wraps the Discover location card and exposes its DiscoverLocationView; inflate builds the layout
 * against the parent and adds it only when attach is true.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.app.tgtg.R
import com.app.tgtg.customview.DiscoverLocationView

/** Binding of layout discover_location_card (the location row of Discover). */
class LocationCardBinding private constructor(private val root: View) : ViewBinding {
    /**
     * Looked up once at construction; the !! throws NullPointerException if the id is missing.
     */
    val location: DiscoverLocationView = root.findViewById<DiscoverLocationView>(R.id.location)!!

    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            LocationCardBinding(inflater.inflate(R.layout.discover_location_card, parent, false).also { if (attach) parent.addView(it) })
    }
}
