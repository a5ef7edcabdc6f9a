/*
 * Robolectric tests of DiscoverViewModel on its own, against ServerRule's fake server. Each test
 * sets the stored location name and position first, then asks the view model for buckets through
 * rows, which polls the main looper until bucketsState has a value. The tests cover the server's
 * buckets, the nothing-nearby tail, the no-location error without a request, and when a shown feed
 * is fetched again.
 */
package app.discover

import android.os.Looper
import app.injection.SingletonComponent
import app.userdata.UserDataManager
import com.app.tgtg.MainApplication
import com.app.tgtg.activities.tabdiscover.DiscoverViewModel
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem
import com.app.tgtg.activities.tabdiscover.model.buckets.NothingNearbyHeader
import com.app.tgtg.activities.tabdiscover.model.buckets.SpacerItem
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.AppPreferences
import state.FetchState
import testing.ServerRule

@RunWith(RobolectricTestRunner::class)
class DiscoverFeedTest {
    @get:Rule
    val rule = ServerRule()

    private val component get() = (RuntimeEnvironment.getApplication() as MainApplication).generatedComponent() as SingletonComponent

    /**
     * The view model is built directly from the component's repository providers and the user
     * manager, not through a ViewModel factory, so each call gives a fresh instance.
     */
    private fun viewModel() = DiscoverViewModel(
        component.itemRepositoryProvider.get(), component.orderRepositoryProvider.get(), UserDataManager.instance
    )

    /**
     * Starts loadBuckets with [force] and polls up to 200 × 20 ms. It returns the first content
     * that appears, or throws with the current error state so a failed load shows its reason.
     */
    private fun rows(vm: DiscoverViewModel, force: Boolean = true): List<BucketItem> {
        vm.loadBuckets(force, null)
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            vm.bucketsState.value?.let { return it.content }
            Thread.sleep(20)
        }
        throw AssertionError("no buckets; error ${vm.errorState.value}")
    }

    @Test
    fun bucketsForTheSelectedLocationComeFromTheServer() {
        AppPreferences.setLocationName("Selected location")
        AppPreferences.setLocation(55.676, 12.568)
        val rows = rows(viewModel())
        // The feed always starts with a spacer row before the first bucket.
        assertTrue(rows[0] is SpacerItem)
        val buckets = rows.filterIsInstance<DiscoverBucket>()
        assertEquals(listOf("Save before it's too late", "Collect now"), buckets.map { it.title })
        assertEquals(listOf("i-101", "i-102", "i-104", "i-105"), buckets[0].items!!.map { it.information.itemId })
    }

    @Test
    fun farFromEveryStoreShowsNothingNearby() {
        AppPreferences.setLocationName("Selected location")
        // A position far from every seeded store.
        AppPreferences.setLocation(48.85, 2.35)
        assertTrue(rows(viewModel()).last() is NothingNearbyHeader)
    }

    @Test
    fun noSelectedLocationShowsItsErrorWithoutARequest() {
        AppPreferences.setLocationName("No selected location")
        val vm = viewModel()
        // The result is set without any network work, so one idle is enough. No polling is needed.
        vm.loadBuckets(false, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(FetchState.NoLocationSelected, vm.errorState.value)
        assertEquals(true, vm.showEmptyState.value)
        assertTrue(rule.server.requests.none { it.contains("discover") })
    }

    @Test
    fun aFetchedFeedIsShownAgainWithoutARequestUnlessForced() {
        AppPreferences.setLocationName("Selected location")
        AppPreferences.setLocation(55.676, 12.568)
        // the first check after a fetch records the user and fetches once more
        rows(viewModel())
        rows(viewModel(), force = false)
        // The request count is taken after the extra fetch that the first unforced check makes,
        // and it becomes the baseline.
        val fetches = rule.server.requests.count { it == "POST /api/discover/v1/" }
        rows(viewModel(), force = false)
        assertEquals(fetches, rule.server.requests.count { it == "POST /api/discover/v1/" })
        rows(viewModel())
        assertEquals(fetches + 1, rule.server.requests.count { it == "POST /api/discover/v1/" })
    }
}
