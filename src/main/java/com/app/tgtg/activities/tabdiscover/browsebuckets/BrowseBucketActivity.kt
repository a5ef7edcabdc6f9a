/*
 * Shows one discover bucket as a full-screen list. When the intent carries a filler type, the
 * bucket comes from BrowseBucketViewModel; otherwise it comes from the bucket cached in
 * DiscoverBucketHolder. bindContent turns the bucket (or, for LOGO_ONLY, its stores) into adapter
 * rows with headers, and runs again on each event-stream emission. After each bind, visible
 * ItemListItem rows are reported to ImpressionTracker, either at once or, when nothing is laid out
 * yet, from the custom layout manager's onLayoutCompleted through the needsImpressionUpdate flag.
 * A successful edit in RecommendationActivity is passed back to the caller and closes this screen.
 */
package com.app.tgtg.activities.tabdiscover.browsebuckets

import analytics.ImpressionContext
import analytics.ImpressionTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bucketlist.BaseBucketActivity
import bucketlist.BucketItemClickListener
import bucketlist.BucketListListener
import bucketlist.HeaderListItem
import bucketlist.ItemActionCallback
import bucketlist.PreferencesHeaderListItem
import bucketlist.StoreHeaderItemListItem
import app.discover.state.DiscoverBucketHolder
import com.app.tgtg.R
import com.app.tgtg.activities.recommendation.RecommendationActivity
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.discover.response.DiscoverBucketAttrs
import com.app.tgtg.model.remote.item.StoreInformation
import databinding.DiscoverBrowseBucketsBinding
import app.helpers.AppInfoUtils
import items.ItemListItem
import app.utils.ClickAndErrorHelpers
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import databinding.RecommendationBinding

class BrowseBucketActivity : BaseBucketActivity() {

    private val viewModel by viewModels<BrowseBucketViewModel>()
    private lateinit var binding: DiscoverBrowseBucketsBinding
    private var recommendationBinding: RecommendationBinding? = null
    private var displayType: String? = ""
    private var fillerType: String? = ""
    private var title: String? = ""
    /**
     * Reused across binds: bindContent clears and refills it, so rows never pile up from earlier
     * binds.
     */
    private var adapter: FastItemAdapter<GenericItem> =
        FastItemAdapter()

    /**
     * Set by the view model observer, by the cached bucket in onCreate or through setBucket.
     * bindContent reads its items and description, and uses it for the RECOMMENDATIONS empty
     * check.
     */
    private var bucket: DiscoverBucket? = null

    /** The bucket to show (ObserverRouter 12 hands it over as it arrives). */
    fun setBucket(bucket: DiscoverBucket) {
        this.bucket = bucket
    }
    /**
     * Filled only from the cached bucket in onCreate. For LOGO_ONLY, bindContent requires it to be
     * non-null and lists these stores instead of bucket items.
     */
    private var stores: ArrayList<StoreInformation>? = null
    private var enterFrom: String? = null

    /** Tracks impressions when the list comes to rest; added once however often the list is bound. */
    private val listListener = BucketListListener(this)

    /** Flag set when layout state is changed, we add the impressions in [SetupRecyclerViewLayoutManager.onLayoutCompleted]. */
    private var needsImpressionUpdate = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DiscoverBrowseBucketsBinding.inflate(layoutInflater).also {
            setContentView(it.root)
            AppInfoUtils.setStatusBarColor(window, this, R.color.background_beige)
        }

        // The title stays null if the extra is missing, which leaves the toolbar title empty.
        title = intent.getStringExtra(DiscoverBucketAttrs.TITLE.name)
        displayType = intent.getStringExtra(DiscoverBucketAttrs.DISPLAY_TYPE.name)
        enterFrom = intent.getStringExtra("enter_from")
        val fillerExtra = intent.getStringExtra(DiscoverBucketAttrs.FILLER_TYPE.name)
        fillerType = fillerExtra

        // With a filler type, the list is bound each time bucketState emits. Without one, it is
        // bound at once from the cache.
        if (fillerExtra != null) {
            viewModel.bucketState.observe(this) { loadedBucket ->
                bucket = loadedBucket
                bindContent()
            }
            viewModel.errorState.observe(this) { }
            viewModel.loadingState.observe(this) { isLoading ->
                binding.loadingView.setVisibility(if (isLoading == true) View.VISIBLE else View.GONE)
            }
            viewModel.emptyState.observe(this) { isEmpty ->
                if (isEmpty == true) {
                    binding.recommendationEmptyCard.setVisibility(View.VISIBLE)
                }
            }
            viewModel.initialize(fillerExtra)
        } else {
            val type = displayType
            // The cached bucket is used only when this display type is listed in
            // DiscoverBucketHolder. Any other type leaves bucket null, so bindContent shows the
            // error toast and leaves.
            val cachedBucket = if (type != null && DiscoverBucketHolder.discoverDisplayTypeString.contains(type)) DiscoverBucketHolder.discoverBucketItem else null
            stores = cachedBucket?.stores
            bucket = cachedBucket

            bindContent()
        }
        binding.recommendationEmptyCard.binding.btEditRecommendation.setVisibility(View.GONE)
        binding.recommendationEmptyCard.setOnEditRecommendation {
            val editPreferenceIntent = Intent(this, RecommendationActivity::class.java)
            editPreferenceIntent.putExtra("IS_FROM_DISCOVER", true)
            // Request code 656 is matched in onActivityResult.
            startActivityForResult(editPreferenceIntent, 656)
            overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
        }
        ClickAndErrorHelpers.setOnClick(binding.toolbarBucket.ivToolbarBack) { onBackPressed() }
        binding.toolbarBucket.titleText.text = title

        // Both subscriptions listen to the same event stream, so each emission rebinds the list
        // and also tracks impressions. The disposables are handed to the base activity.
        val refreshObserver = getEventStream().subscribe { bindContent() }
        addDisposable(refreshObserver)

        val impressionObserver = getEventStream().subscribe { trackVisibleImpressions() }
        addDisposable(impressionObserver)

        hideHeaderOnScroll(
            binding.appBarLayout,
            binding.rvView
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A successful edit result is forwarded unchanged to the activity that started this one,
        // and this screen closes.
        if (requestCode == 656 && resultCode == Activity.RESULT_OK && data != null) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()

        overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right);
        finish()
    }

    fun bindContent() {

        val currentType = displayType
        // Guard: with no display type, or with the data that type needs missing (stores for
        // LOGO_ONLY, bucket otherwise), a generic error toast is shown and the screen closes.
        if ((if (currentType == null) null else if (currentType == "LOGO_ONLY") stores else bucket) == null) {
            Toast.makeText(this, getString(R.string.generic_err_undefined_error), Toast.LENGTH_SHORT).show()
            onBackPressed()
            return
        }

        binding.loadingView.setVisibility(View.GONE)
        adapter.clear()

        val type = displayType
        if (type != null) {
            // An empty RECOMMENDATIONS bucket shows only the empty card and leaves the adapter
            // cleared.
            if (type == "RECOMMENDATIONS" && bucket?.items.isNullOrEmpty()) {
                binding.recommendationEmptyCard.setVisibility(View.VISIBLE)
            } else {
                binding.recommendationEmptyCard.setVisibility(View.GONE)

                val items = if (type == "LOGO_ONLY") {
                    stores.orEmpty().mapTo(ArrayList<GenericItem>()) { StoreHeaderItemListItem(it) }.apply {
                        // The description header is inserted at index 0, above every store row.
                        this.add(0, HeaderListItem(bucket?.description, -1))
                    }
                } else {
                    bucket?.items.orEmpty().mapTo(ArrayList<GenericItem>()) {
                        ItemListItem(it, ItemActionCallback(this))
                    }.apply {
                        val title = bucket?.description
                        when {
                            type == "PREFERENCES" -> add(0, PreferencesHeaderListItem(title))
                            else -> add(0, HeaderListItem(title, -1))
                        }
                        // The quick tip goes at index 4, or at the end when there are fewer than
                        // four rows. With a header and 10 items (11 rows), it lands after the
                        // third item. With 2 items (3 rows), it is appended last.
                        add(
                            minOf(4, size),
                            HeaderListItem(
                                getString(R.string.item_list_favorite_quicktip),
                                R.drawable.ic_favorite_quicktip
                            )
                        )
                    }
                }

                adapter.set(items)
            }
        }

        adapter.onClickListener = BucketItemClickListener(this)
        binding.rvView.adapter = adapter
        // A new layout manager is set on every bind. The scroll listener is removed before it is
        // added, so repeated binds never register it twice.
        binding.rvView.layoutManager = SetupRecyclerViewLayoutManager(this)
        binding.rvView.removeOnScrollListener(listListener)
        binding.rvView.addOnScrollListener(listListener)
        // Impressions are reset so that the rows of the new content are counted again.
        ImpressionTracker.getInstance(this).reset()
        val linearLayoutManager = binding.rvView.layoutManager as LinearLayoutManager

        // A layout manager that was just set usually reports no visible position yet (-1), so
        // tracking is left to onLayoutCompleted through the flag.
        if (linearLayoutManager.findFirstVisibleItemPosition() > -1) {
            trackVisibleImpressions()
        } else {
            needsImpressionUpdate = true
        }
    }

    internal inner class SetupRecyclerViewLayoutManager(context: Context) : LinearLayoutManager(context) {
        override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
            return RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        }

        override fun onLayoutCompleted(state: RecyclerView.State) {
            super.onLayoutCompleted(state)

            // Only the first completed layout with visible rows after a bind is tracked here.
            // Later layouts return early until bindContent sets the flag again.
            if (needsImpressionUpdate.not()) {
                return
            }

            // At least one row must be visible. The flag is cleared first, so this runs once per
            // bind.
            if (findLastVisibleItemPosition() >= 0 && findLastVisibleItemPosition() - findFirstVisibleItemPosition() + 1 > 0) {
                // Layout has happened, captures positions and possibly add impression
                needsImpressionUpdate = false
                trackVisibleImpressions()
            }
        }
    }

    fun trackVisibleImpressions() {
        val manager = binding.rvView.layoutManager as LinearLayoutManager
        var position = manager.findFirstVisibleItemPosition()
        val lastIndex = manager.findLastVisibleItemPosition()

        // Nothing is tracked when no row is visible or when the range is inverted.
        if (position == RecyclerView.NO_POSITION || lastIndex == RecyclerView.NO_POSITION || position > lastIndex)
            return

        // Visits first through last inclusive. The old position is compared with lastIndex before
        // it is incremented, so a range of 2..4 handles 2, 3 and 4, then stops.
        do {
            val itemType = adapter.getItem(position)
            val itemView = manager.findViewByPosition(position)

            // Only item rows with a laid-out view are reported. Header rows and store rows are
            // skipped, and so are rows whose item is null.
            if (itemView != null && itemType is ItemListItem) {
                itemType.item?.let { item ->
                    ImpressionTracker.getInstance(this@BrowseBucketActivity).trackImpression(
                        item,
                        itemView,
                        ImpressionContext.BUCKET,
                        INITIAL_FLAG,
                        position,
                        fillerType
                    )
                }
            }
        } while (position++ != lastIndex)
    }

    companion object {

        /**
         * Passed unchanged as the flag argument of every impression tracked here.
         */
        const val INITIAL_FLAG = 0
    }
}
