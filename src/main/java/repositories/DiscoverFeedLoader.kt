/*
 * Builds the discover feed as a list of rows, either returning a cached result or fetching every
 * supported bucket type and turning each response bucket into a row. The cache check looks at the
 * stored result, the shared fetch timestamp, the user the cache belongs to and stored preferences.
 * A fresh fetch runs on the IO dispatcher and is then mapped bucket by bucket in response order.
 * After mapping, the timestamp and cached result are written so that later calls can reuse them.
 */
package repositories

import cache.DiscoverFeedCache
import app.feed.FeedRequestParams
import app.repository.ItemRepository
import com.app.tgtg.model.remote.discover.request.SupportedBucket
import com.app.tgtg.model.remote.discover.response.DiscoverAllBucketsResponse
import feed.BucketItem
import feed.BucketType
import feed.CarouselRow
import feed.DiscoverFeedResult
import feed.DonationRow
import feed.EnablePreferencesItem
import feed.HeaderItem
import feed.HowItWorksItem
import feed.JobApplicationItem
import feed.ManagePreferencesItem
import feed.NotLiveHereHeader
import feed.NothingNearbyHeader
import feed.RateOrderBucket
import feed.SearchItem
import feed.SpacerItem
import feed.StoreItem
import feed.Top3Item
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import preferences.AppPreferences
import app.userdata.UserDataManager
import java.util.Locale

/**
 * Loads the discover feed, reusing the cached one while it is still valid
 */
class DiscoverFeedLoader(
    private val forceRefresh: Boolean,
    private val repository: ItemRepository,
    private val locationInfo: FeedRequestParams?
) {

    suspend fun getDiscoverFeed(scope: CoroutineScope): DiscoverFeedResult? {
        // Check cache (unless force refresh)
        if (!forceRefresh) {
            // The result and userId live on the object returned here, while lastFetchedAt and
            // cacheDurationMillis are read through the DiscoverFeedCache type itself.
            val cache = repository.getDiscoverFeedCache()
            val cachedResult = cache.result
            // A cached result qualifies only when it exists, its items are null or non-empty, and
            // a fetch time has been recorded, so an empty items list forces a new fetch; because
            // && short-circuits, the run block executes only when these earlier checks pass.
            val shouldUseCache = cachedResult != null &&
                    (cachedResult.items == null || cachedResult.items.isNotEmpty()) &&
                    DiscoverFeedCache.lastFetchedAt != 0L &&
                    run {
                        // When the cache belongs to another user, the current id is stored on the
                        // cache and the check fails, forcing a fetch for this user; otherwise the
                        // cache is valid while its age is at most cacheDurationMillis, e.g. a
                        // result fetched exactly cacheDurationMillis ago still counts as fresh.
                        val currentUserId = UserDataManager.instance.currentUser.userId
                        if (cache.userId != currentUserId) {
                            cache.userId = currentUserId
                            false
                        } else {
                            System.currentTimeMillis() - DiscoverFeedCache.lastFetchedAt <= DiscoverFeedCache.cacheDurationMillis
                        }
                    }

            if (shouldUseCache) {
                // If the user's favorites changed, we need to do a new fetch
                // just to display the new favorites icons, even if the cache is still valid.
                val hasFavChanged = AppPreferences.appsettings.getBoolean("hasFavoritesChanged", false)
                // The flag is cleared as soon as it is read, so a favorites change makes only this
                // call refetch, not every later one.
                if (hasFavChanged) {
                    AppPreferences.setHasFavoritesChanged(false)
                }

                // Without a stored location the feed is fetched again as well
                if (!hasFavChanged && AppPreferences.getLatitude() != 0.0 &&
                    AppPreferences.getLongitude() != 0.0
                ) {
                    // Returning the cached result leaves lastFetchedAt untouched, so the cache age
                    // keeps counting from the original fetch.
                    return cache.result
                }
            }
        }

        // Fetch the buckets of all supported bucket types
        val allCategories: ArrayList<SupportedBucket> = BucketType.getSupportedBuckets()

        // Only the network call is moved to the IO dispatcher; the mapping below runs back on the
        // caller's context.
        val result: DiscoverAllBucketsResponse = withContext(Dispatchers.IO) {
            fetchDiscoverBuckets(repository, allCategories, locationInfo)
        }

        // Rows are appended in the order the buckets arrive, after a leading spacer and an
        // optional search row.
        val filteredBucketAndCategoriesResult = mutableListOf<BucketItem>()
        val discoverFeedResult = DiscoverFeedResult(
            filteredBucketAndCategoriesResult,
            result.itemAvailabilityStatus
        )

        // A spacer always opens the list, so even a response with no buckets yields one row.
        filteredBucketAndCategoriesResult.add(SpacerItem())

        val experimentVariant: String? = repository.remoteConfig.findExperimentVariant()
        // Both sides are lowercased with Locale.ROOT, so the variant matches regardless of case,
        // e.g. "show_search" and "SHOW_SEARCH" both add the search row, while a null variant adds
        // nothing.
        if (experimentVariant?.lowercase(Locale.ROOT) == "Show_Search".lowercase(Locale.ROOT)) {
            filteredBucketAndCategoriesResult.add(SearchItem())
        }

        // Each bucket is routed by bucketType and then displayType; a combination not listed here
        // adds no row, except ITEM buckets, which fall back to being added as they are.
        result.discoverBuckets.forEach {
            if (it.bucketType == BucketType.ACTION.name) {
                // Carousel actions are filtered by feature flag, and the row is added only when at
                // least one action survives, so a carousel whose actions are all disabled produces
                // nothing.
                if (it.displayType == "CAROUSEL") {
                    val carouselItems = mutableListOf<BucketItem>()
                    it.actions?.forEach { bucket ->
                        if (bucket.displayType == "HOW_IT_WORKS") {
                            if (repository.featureFlags.isHowItWorksEnabled())
                                carouselItems.add(HowItWorksItem(bucket))
                        } else if (bucket.displayType == "JOB_APPLICATION") {
                            if (repository.featureFlags.isJobApplicationEnabled())
                                carouselItems.add(JobApplicationItem(bucket))
                        }
                    }
                    if (carouselItems.isNotEmpty()) {
                        filteredBucketAndCategoriesResult.add(CarouselRow(carouselItems))
                    }
                } else if (it.displayType == "HOW_IT_WORKS") {
                    // A standalone HOW_IT_WORKS or JOB_APPLICATION bucket is still wrapped in a
                    // one-element CarouselRow, gated by the same flag as inside a carousel.
                    if (repository.featureFlags.isHowItWorksEnabled()) {
                        filteredBucketAndCategoriesResult.add(CarouselRow(listOf(HowItWorksItem(it))))
                    }
                } else if (it.displayType == "JOB_APPLICATION") {
                    if (repository.featureFlags.isJobApplicationEnabled()) {
                        filteredBucketAndCategoriesResult.add(CarouselRow(listOf(JobApplicationItem(it))))
                    }
                } else if (it.displayType == "DONATION") {
                    // A DONATION bucket without donation data is dropped.
                    if (it.donation != null) {
                        filteredBucketAndCategoriesResult.add(DonationRow(it))
                    }
                } else if (it.displayType == "ENABLE_PREFERENCES") {
                    filteredBucketAndCategoriesResult.add(EnablePreferencesItem(it))
                } else if (it.displayType == "MANAGE_PREFERENCES") {
                    filteredBucketAndCategoriesResult.add(ManagePreferencesItem(it))
                } else if (it.displayType == "RATE_ORDER") {
                    // The stored dismissal string is searched with contains, so an order is
                    // skipped when its id appears anywhere in that string; with nothing stored,
                    // every rate-order bucket is shown, and ratingOrder must be non-null once a
                    // value is stored.
                    val storedValue = AppPreferences.appsettings.getString("_orderratingdismissed", null)
                    if (storedValue == null) {
                        filteredBucketAndCategoriesResult.add(RateOrderBucket(it))
                    } else if (storedValue.contains(it.ratingOrder!!.orderId)) {
                        //do not add the order id
                    } else {
                        filteredBucketAndCategoriesResult.add(RateOrderBucket(it))
                    }
                }
            } else if (it.bucketType == BucketType.HEADER.name) {
                if (it.displayType == "SOLD_OUT") {
                    // The boolean passed to HeaderItem is true for SOLD_OUT and false for
                    // ALMOST_SOLD_OUT.
                    filteredBucketAndCategoriesResult.add(HeaderItem(it, true))
                } else if (it.displayType == "ALMOST_SOLD_OUT") {
                    filteredBucketAndCategoriesResult.add(HeaderItem(it, false))
                } else if (it.displayType == "NOTHING_NEARBY") {
                    filteredBucketAndCategoriesResult.add(NothingNearbyHeader(it))
                } else if (it.displayType == "NOT_LIVE_HERE") {
                    filteredBucketAndCategoriesResult.add(NotLiveHereHeader(it))
                }
            } else if (it.bucketType == BucketType.ITEM.name) {
                if (it.displayType == "RECOMMENDATIONS") {
                    // Receiving a RECOMMENDATIONS bucket records, under a key built from the user
                    // id, that this user's recommendation preferences are saved; apply writes
                    // asynchronously, and the bucket itself is added unwrapped like other ITEM
                    // buckets.
                    val userId = UserDataManager.instance.currentUser.userId
                    AppPreferences.usersettings
                        .edit()
                        .putBoolean("${userId}recommendationPreferencesSaved", true)
                        .apply()
                    filteredBucketAndCategoriesResult.add(it)
                } else if (it.displayType == "TOP3") {
                    filteredBucketAndCategoriesResult.add(Top3Item(it))

                } else {
                    filteredBucketAndCategoriesResult.add(it)
                }
            } else if (it.bucketType == BucketType.STORE.name) {
                // Every STORE bucket becomes a StoreItem regardless of its displayType.
                filteredBucketAndCategoriesResult.add(StoreItem(it))
            }
        }

        // The timestamp and result are written only after mapping finishes, so an exception from
        // the fetch or mapping leaves the previous cache and its time in place.
        val discoverFeedCache = repository.getDiscoverFeedCache()
        DiscoverFeedCache.lastFetchedAt = System.currentTimeMillis()
        discoverFeedCache.result = discoverFeedResult

        return discoverFeedResult
    }
}
