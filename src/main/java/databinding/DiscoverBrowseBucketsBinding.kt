/*
 * Inflates the bucket screen and caches its app bar, toolbar back icon and title, list, loading
 * view and empty-recommendation card, each required at construction.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.app.tgtg.R
import com.app.tgtg.customview.RecommendationEmptyCard
import com.google.android.material.appbar.AppBarLayout

/** Binding of layout discover_browse_buckets (the bucket screen). */
class DiscoverBrowseBucketsBinding private constructor(private val root: View) : ViewBinding {
    val appBarLayout: AppBarLayout = root.findViewById<AppBarLayout>(R.id.appBarLayout)!!
    /**
     * Toolbar searches the whole root for its ids rather than a toolbar sub-view.
     */
    val toolbarBucket = Toolbar(root)
    val rvView: RecyclerView = root.findViewById<RecyclerView>(R.id.rvView)!!
    val loadingView: View = root.findViewById<View>(R.id.loadingView)!!
    val recommendationEmptyCard: RecommendationEmptyCard = root.findViewById<RecommendationEmptyCard>(R.id.recommendationEmptyCard)!!

    override fun getRoot() = root

    class Toolbar(root: View) {
        val ivToolbarBack: ImageView = root.findViewById<ImageView>(R.id.ivToolbarBack)!!
        val titleText: TextView = root.findViewById<TextView>(R.id.titleText)!!
    }

    companion object {
        /**
         * Inflated without a parent or attachment; the caller adds the root to its screen.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            DiscoverBrowseBucketsBinding(inflater.inflate(R.layout.discover_browse_buckets, null, false))
    }
}
