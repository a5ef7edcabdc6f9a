/*
 * Binds layout recommendation_empty_card after inflating it into parent. inflate attaches the
 * layout and builds the binding on parent itself, so getRoot returns parent and each lookup
 * searches parent's subtree. The !! throws if a view is missing. button and btEditRecommendation
 * are the same view.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.app.tgtg.R

/** Binding of layout recommendation_empty_card (merged into RecommendationEmptyCard). */
class RecommendationBinding private constructor(private val root: View) : ViewBinding {
    val title: TextView = root.findViewById<TextView>(R.id.title)!!
    val description: TextView = root.findViewById<TextView>(R.id.description)!!
    val subtext: TextView = root.findViewById<TextView>(R.id.subtext)!!
    val button: TextView = root.findViewById<TextView>(R.id.btEditRecommendation)!!
    val btEditRecommendation: TextView = button

    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): RecommendationBinding {
            inflater.inflate(R.layout.recommendation_empty_card, parent, true)
            return RecommendationBinding(parent)
        }
    }
}
