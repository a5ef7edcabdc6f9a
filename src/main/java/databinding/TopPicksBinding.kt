/*
 * Holds the title, subtitle and card list of the Discover top-picks row. inflate builds the layout
 * unattached, adds it to the parent when attach is set, and passes the root to the constructor,
 * whose property initialisers look up each view.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.app.tgtg.R

/** Binding of layout discover_top_picks (a Discover row of item cards). */
class TopPicksBinding private constructor(private val root: View) : ViewBinding {
    /**
     * Each lookup ends in !!, so a layout missing one of these ids fails while the binding is
     * built.
     */
    val title: TextView = root.findViewById<TextView>(R.id.title)!!
    val subTitle: TextView = root.findViewById<TextView>(R.id.subTitle)!!
    val itemList: RecyclerView = root.findViewById<RecyclerView>(R.id.itemList)!!

    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            TopPicksBinding(inflater.inflate(R.layout.discover_top_picks, parent, false).also { if (attach) parent.addView(it) })
    }
}
