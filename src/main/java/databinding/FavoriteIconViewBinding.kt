/*
 * Inflates the favorite icon layout straight into a given parent and exposes its icon view.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.app.tgtg.R

/** Binding of layout favorite_icon_view (merged into FavoriteIconView). */
class FavoriteIconViewBinding private constructor(private val root: View) : ViewBinding {
    val icon: View = root.findViewById<View>(R.id.icon)!!

    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): FavoriteIconViewBinding {
            // Inflating with attach true adds the layout's views into parent, so parent becomes
            // the binding's root and the icon lookup searches it.
            inflater.inflate(R.layout.favorite_icon_view, parent, true)
            return FavoriteIconViewBinding(parent)
        }
    }
}
