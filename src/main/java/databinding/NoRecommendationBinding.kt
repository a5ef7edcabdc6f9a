/*
 * Wraps the Discover card for editing recommendation preferences and exposes it as a
 * RecommendationEmptyCard; inflate builds against the parent and adds it only when attach is true.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.app.tgtg.R
import com.app.tgtg.customview.RecommendationEmptyCard

/** Binding of layout discover_no_recommendation (the card to edit the recommendation preferences). */
class NoRecommendationBinding private constructor(private val root: View) : ViewBinding {
    /**
     * The field name differs from the layout id; the !! throws NullPointerException when that id
     * is missing.
     */
    val card: RecommendationEmptyCard = root.findViewById<RecommendationEmptyCard>(R.id.recommendationEmptyCard)!!

    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            NoRecommendationBinding(inflater.inflate(R.layout.discover_no_recommendation, parent, false).also { if (attach) parent.addView(it) })
    }
}
