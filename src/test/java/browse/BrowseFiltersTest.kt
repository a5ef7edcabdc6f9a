/*
 * Opens Browse with a stored location and a search query, so the first answer shows the filter
 * variant of the no-results panel. It then goes twice from that panel's "Change filters" action to
 * the filters screen and back. The first pass picks filters that match nothing and expects a fresh
 * item request that still ends on the panel. The second pass drops mornings and expects only items
 * i-103 and i-105. chooseFilters hands the filter screen's result to MainActivity itself, because
 * Robolectric does not start launched activities on its own.
 */
package browse

import android.content.Intent
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import app.browse.map.BrowseMapFragment
import com.app.tgtg.R
import com.app.tgtg.activities.filter.FilterActivity
import com.app.tgtg.activities.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import preferences.AppPreferences
import testing.ServerRule
import testing.waitFor
import userdata.SearchTracker

/** Job 36: the filters chosen from Browse's no-results panel go with the item request, and the list follows them. */
@RunWith(RobolectricTestRunner::class)
class BrowseFiltersTest {
    @get:Rule
    val rule = ServerRule()

    @Test
    fun aChosenCategoryShowsOnlyItsItemsAndAnEmptyMatchShowsTheNoResultsPanel() {
        AppPreferences.setLocationName("Selected location")
        AppPreferences.setLocation(55.676, 12.568)
        // With a search query on, an empty answer shows the filter title rather than the location
        // one.
        SearchTracker.instance.updateSearchQuery("pizza")
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra(MainActivity.EXTRA_TAB, "BROWSE")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        waitFor { main.get().navigator.screen != null }
        val tab = main.get().navigator.currentScreen() as FragmentBrowse
        waitFor { tab.childFragmentManager.fragments.isNotEmpty() }
        val map = tab.childFragmentManager.fragments[0] as BrowseMapFragment
        val title = map.requireView().findViewById<TextView>(R.id.errorTitle)
        val noResults = map.getString(R.string.browse_list_error_no_results_filter_title)
        waitFor { map.errorVisible && title.text == noResults }

        // Meals and mornings: no meal is collected in the morning. The search is cleared meanwhile.
        chooseFilters(main, map) { it.tick("MEALS"); it.tick("MORNING") }
        SearchTracker.instance.updateSearchQuery("")
        // Counted after the result is delivered but before the resume, so the wait below needs a
        // request sent on or after the resume.
        val fetches = rule.server.requests.count { it == "POST /api/item/v7/" }
        main.resume()
        // Requiring mapLoading to be false keeps the panel from being read while the new request
        // is still pending.
        waitFor { rule.server.requests.count { it == "POST /api/item/v7/" } > fetches && map.errorVisible && title.text == noResults && map.viewModel.mapLoading.value == false }
        assertTrue(map.items.isEmpty())

        // The filters open with the choices in force; mornings go.
        chooseFilters(main, map) { assertTrue(it.box("MEALS").isChecked); it.tick("MORNING") }
        main.resume()
        waitFor { !map.errorVisible && map.items.isNotEmpty() && map.viewModel.mapLoading.value == false }
        // Compared as sets, so the order of the list plays no part.
        assertEquals(setOf("i-103", "i-105"), map.items.map { it.information.itemId }.toSet())
    }

    /** Taps the no-results panel's "Change filters", does [choose] on the filters screen and applies them. */
    private fun chooseFilters(main: ActivityController<MainActivity>, map: BrowseMapFragment, choose: (FilterActivity) -> Unit) {
        map.requireView().findViewById<TextView>(R.id.errorActionBtn).performClick()
        val started = shadowOf(main.get()).nextStartedActivityForResult
        // Main is paused while the filters screen is up, so that main.resume() in the test is a
        // return to the foreground.
        main.pause()
        val filters = Robolectric.buildActivity(FilterActivity::class.java, started.intent).setup().get()
        choose(filters)
        filters.findViewById<Button>(R.id.btnApply).performClick()
        assertTrue(filters.isFinishing)
        // The filters screen's result code and intent are passed back as a launcher would pass
        // them.
        shadowOf(main.get()).receiveResult(started.intent, shadowOf(filters).resultCode, shadowOf(filters).resultIntent)
    }

    /**
     * Boxes are tagged with filter values such as "MEALS".
     */
    private fun FilterActivity.box(tag: String): CheckBox = window.decorView.findViewWithTag(tag)

    /**
     * performClick toggles, so calling this on a ticked box unticks it.
     */
    private fun FilterActivity.tick(tag: String) = box(tag).performClick()
}
