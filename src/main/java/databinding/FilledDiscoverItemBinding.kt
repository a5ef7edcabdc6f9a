/*
 * Wraps an already inflated Discover item card and looks up its image, logo, favorite icon, text
 * and separator views once, so code filling a card reads them as properties.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.app.tgtg.R
import com.app.tgtg.customview.FavoriteIconView

/** Binding of layout discover_top_magic_bag_view (an item card of a Discover row). */
class FilledDiscoverItemBinding private constructor(private val root: View) : ViewBinding {
    /**
     * Each lookup ends in !!, so a card root missing any of these ids fails here with a
     * NullPointerException instead of at first use.
     */
    val storeCoverImage: ImageView = root.findViewById<ImageView>(R.id.storeCoverImage)!!
    val gradient: View = root.findViewById<View>(R.id.gradient)!!
    val ivStoreLogo: ImageView = root.findViewById<ImageView>(R.id.ivStoreLogo)!!
    val favIcon: FavoriteIconView = root.findViewById<FavoriteIconView>(R.id.favIcon)!!
    val storeName: TextView = root.findViewById<TextView>(R.id.storeName)!!
    val itemName: TextView = root.findViewById<TextView>(R.id.itemName)!!
    val tvCollectTime: TextView = root.findViewById<TextView>(R.id.tvCollectTime)!!
    val ratingIcon: View = root.findViewById<View>(R.id.ratingIcon)!!
    val itemRating: TextView = root.findViewById<TextView>(R.id.itemRating)!!
    val space: View = root.findViewById<View>(R.id.space)!!
    val distanceSeparator: View = root.findViewById<View>(R.id.distanceSeparator)!!
    val distance: TextView = root.findViewById<TextView>(R.id.distance)!!
    val tvOriginalPrice: TextView = root.findViewById<TextView>(R.id.tvOriginalPrice)!!
    val price: TextView = root.findViewById<TextView>(R.id.price)!!

    override fun getRoot() = root

    companion object {
        /**
         * bind only wraps the view; inflating the card and attaching it to a parent are left to
         * the caller.
         */
        @JvmStatic
        fun bind(root: View) = FilledDiscoverItemBinding(root)
    }
}
