/*
 * Wraps an already inflated search view root and looks up its five child views once, at
 * construction, so callers read them as plain properties.
 */
package databinding

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.app.tgtg.R

/** Binding of layout discover_search_view (DiscoverSearchView). */
class DiscoverSearchViewBinding private constructor(private val root: View) : ViewBinding {
    /**
     * Each lookup ends in !!, so a root lacking any of these ids fails here with a
     * NullPointerException rather than later, at first use.
     */
    val searchBox: View = root.findViewById<View>(R.id.searchBox)!!
    val startIcon: ImageView = root.findViewById<ImageView>(R.id.startIcon)!!
    val searchText: EditText = root.findViewById<EditText>(R.id.searchText)!!
    val clearSearchButton: View = root.findViewById<View>(R.id.clearSearchButton)!!
    val cancelButton: TextView = root.findViewById<TextView>(R.id.cancelButton)!!

    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(root: View) = DiscoverSearchViewBinding(root)
    }
}
