/*
 * Data-binding class for the location row that caches its picker, location text, icon and distance
 * views; its inflate builds it with no binding component.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.app.tgtg.R

/** Binding of layout discover_location_view (DiscoverLocationView without search). */
class DiscoverLocationViewBinding(component: DataBindingComponent?, private val root: View) : ViewDataBinding(component, root, 0) {
    /**
     * This private path sets the component to null and is what inflate calls.
     */
    private constructor(root: View) : this(null, root)

    /**
     * Each !! throws NullPointerException during construction if the id is absent.
     */
    val discoverLocationPicker: View = root.findViewById<View>(R.id.discoverLocationPicker)!!
    val tvLocation: TextView = root.findViewById<TextView>(R.id.tvLocation)!!
    val locationIcon: View = root.findViewById<View>(R.id.locationIcon)!!
    val distance: TextView = root.findViewById<TextView>(R.id.distance)!!

    override fun getRoot() = root

    companion object {
        /**
         * parent is required; addView attaches the unattached inflated view only when attach is
         * true.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            DiscoverLocationViewBinding(inflater.inflate(R.layout.discover_location_view, parent, false).also { if (attach) parent.addView(it) })
    }
}
