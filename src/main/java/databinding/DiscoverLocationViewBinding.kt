package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.app.tgtg.R

/** Binding of layout discover_location_view (DiscoverLocationView without search). */
class DiscoverLocationViewBinding private constructor(private val root: View) : ViewBinding {
    val discoverLocationPicker: View = root.findViewById<View>(R.id.discoverLocationPicker)!!
    val tvLocation: TextView = root.findViewById<TextView>(R.id.tvLocation)!!
    val locationIcon: View = root.findViewById<View>(R.id.locationIcon)!!
    val distance: TextView = root.findViewById<TextView>(R.id.distance)!!

    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            DiscoverLocationViewBinding(inflater.inflate(R.layout.discover_location_view, parent, false).also { if (attach) parent.addView(it) })
    }
}
