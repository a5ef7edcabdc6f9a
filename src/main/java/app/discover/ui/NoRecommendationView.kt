/*
 * Binds the discover row shown when there are no recommendations, filling an embedded
 * RecommendationEmptyCard with the bucket's texts. Its edit action opens RecommendationActivity
 * for a result, with request code 656 and the IS_FROM_DISCOVER extra, so the hosting activity can
 * react when it returns. getBucket returns the row that was last bound.
 */
package app.discover.ui

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NoRecommendationBinding
import app.discover.model.BucketItem
import app.discover.model.NoRecommendationBucket
import com.app.tgtg.R
import com.app.tgtg.activities.BaseActivity
import com.app.tgtg.activities.recommendation.RecommendationActivity
import com.app.tgtg.customview.RecommendationEmptyCard
import com.app.tgtg.model.remote.discover.response.DiscoverBucket

class NoRecommendationView(
    context: Context,
) : DiscoverRowView(context, null, 0), BucketRowView {
    private val binding: NoRecommendationBinding
    /**
     * lateinit, so getBucket throws until a NoRecommendationBucket has been bound.
     */
    private lateinit var discoverRow: BucketItem
    private lateinit var bucket: DiscoverBucket
    init {
        val inflater = LayoutInflater.from(context)
        binding = NoRecommendationBinding.inflate(inflater, this, true)
        setLayoutParams(RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun setDiscoverRow(discoverRow: BucketItem) {
        if (discoverRow !is NoRecommendationBucket) return
        this.discoverRow = discoverRow
        bucket = discoverRow.bucket

        // The title comes from bucketTitle, and all four texts are set through the nested card's
        // own binding.
        binding.card.binding.title.text = bucket.bucketTitle
        binding.card.binding.button.text = bucket.button
        binding.card.binding.subtext.text = bucket.subtext
        binding.card.binding.description.text = bucket.description

        // Looked up by id within this card's hierarchy, so the inflated layout must contain that
        // view.
        val noRecommendationCard: RecommendationEmptyCard = findViewById(R.id.recommendationEmptyCard)

        noRecommendationCard.setOnEditRecommendation {
            // A direct cast, so the card must be created with a BaseActivity as its context, not a
            // wrapped context.
            val activity = context as BaseActivity
            activity.startActivityForResult(Intent(activity, RecommendationActivity::class.java).also { it.putExtra("IS_FROM_DISCOVER", true) }, 656)
            activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
        }
    }

    override fun getBucket(): BucketItem {
        return discoverRow
    }

    // This card never removes itself, so the runnable is not kept.
    fun setSelfRemovalRunnable(removeSelfFromParent: Runnable) {
    }
}
