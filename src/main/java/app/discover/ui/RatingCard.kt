package app.discover.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem
import com.app.tgtg.activities.tabdiscover.model.buckets.RateOrderBucket
import preferences.AppPreferences

/**
 * Asks whether the last order went well. An answer hides this order's card for good (its id goes
 * into "_orderratingdismissed", which the feed reads) and removes the card.
 */
class RatingCard(context: Context) : BucketTextRow(context, R.layout.discover_rating), BucketRowView {
    private lateinit var row: RateOrderBucket
    private var selfRemovalRunnable: Runnable? = null
    private val yes = findViewById<TextView>(R.id.btnYes)!!
    private val no = findViewById<TextView>(R.id.btnNo)!!

    @JvmField
    val stars: List<View> = listOf(R.id.star1, R.id.star2, R.id.star3).map { findViewById<View>(it)!! }

    init {
        yes.setOnClickListener(SelectButtonClickListener(yes, this))
        no.setOnClickListener(DeselectButtonClickListener(no, this))
    }

    override fun setDiscoverRow(discoverRow: BucketItem) {
        if (discoverRow !is RateOrderBucket) return
        row = discoverRow
        show(discoverRow.bucket)
        // The stars pulse one after another as the card is shown.
        stars.indices.forEach { postDelayed(StarPulseRunnable(it, this), 300L * it) }
        yes.isClickable = true
        no.isClickable = true
    }

    override fun getBucket(): BucketItem = row

    fun setSelfRemovalRunnable(removeSelfFromParent: Runnable) {
        selfRemovalRunnable = removeSelfFromParent
    }

    fun disableButtons() {
        yes.isClickable = false
        no.isClickable = false
    }

    /** Records the answer for this order and removes the card. */
    fun submitAnswer(wentWell: Boolean) {
        val orderId = row.bucket.ratingOrder?.orderId ?: return
        val dismissed = AppPreferences.appsettings.getString("_orderratingdismissed", null)
        AppPreferences.appsettings.edit()
            .putString("_orderratingdismissed", listOfNotNull(dismissed, orderId).joinToString(";"))
            .apply()
        selfRemovalRunnable?.run()
    }
}
