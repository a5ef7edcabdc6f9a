/*
 * Renders a donation row. setDiscoverRow takes a DonationRow, keeps its bucket for the click
 * action, fills the title and button text, sets the card's side margins and attaches
 * DonationClickAction. Card lookups by id go through a per-view cache.
 */
package app.discover.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.discover.databinding.DonationBinding
import app.helpers.AppInfoUtils
import app.helpers.Co2eFormatter
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem
import com.app.tgtg.activities.tabdiscover.model.buckets.DonationRow
import com.app.tgtg.model.remote.discover.response.DiscoverBucket

class DonationRowView(context: Context) : DiscoverRowView(context) {
    /**
     * Each id is searched with findViewById only once per view, and later lookups return the
     * stored view.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    /**
     * Replaced on each bind. Reading it before the first setDiscoverRow with a DonationRow throws.
     */
    lateinit var bucket: DiscoverBucket

    private var edgeToEdge: Boolean = false
    var binding: DonationBinding = DonationBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun findCardView(cardViewId: Int): View? {
        return viewCache.getOrPut(cardViewId) {
            findViewById(cardViewId)
        }
    }

    override fun setDiscoverRow(discoverRow: BucketItem) {
        if (discoverRow !is DonationRow) return
        bucket = discoverRow.discoverBucket
        edgeToEdge = discoverRow.edgeToEdge

        binding.discoveryTitleWidget.text = bucket.title
        binding.discoveryDonationButton.text = bucket.button

        findCardView(R.id.donationCardView)!!.layoutParams.also {
            val marginLayoutParams = it as ViewGroup.MarginLayoutParams
            // Only rows that are not edge-to-edge get 8 dp side margins. For edge-to-edge rows the
            // card keeps the margins it already has, including any set by an earlier bind of this
            // view.
            if (!edgeToEdge) marginLayoutParams.setMargins(
                AppInfoUtils.pxFromDp(8),
                0,
                AppInfoUtils.pxFromDp(8),
                0
            )
            findCardView(R.id.donationCardView)!!.layoutParams = marginLayoutParams
        }

        Co2eFormatter.setOnClick(this, DonationClickAction(host = this))
    }
}
