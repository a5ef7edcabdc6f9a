/*
 * Inflates the Discover carousel layout and caches its card RecyclerView and the LinearLayout that
 * holds the page dots, both required at construction.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.app.tgtg.R

/** Binding of layout discover_carousel (a paged row of cards with page dots). */
class CarouselBinding private constructor(private val root: View) : ViewBinding {
    /**
     * The !! makes construction throw NullPointerException when the layout lacks this id.
     */
    @JvmField
    val discoverCarousel: RecyclerView = root.findViewById<RecyclerView>(R.id.discoverCarousel)!!
    @JvmField
    val discoverDots: LinearLayout = root.findViewById<LinearLayout>(R.id.discoverDots)!!

    override fun getRoot() = root

    companion object {
        /**
         * parent is non-null here; the layout is inflated unattached and added with addView only
         * when attach is true.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            CarouselBinding(inflater.inflate(R.layout.discover_carousel, parent, false).also { if (attach) parent.addView(it) })
    }
}
