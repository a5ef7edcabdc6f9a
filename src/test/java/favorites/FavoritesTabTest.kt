/*
 * Drives the Favorites tab (FragmentFavorites inside MainActivity) against a stub server seeded by
 * favourites(). The helpers open the tab through navigateTo, read item ids from the adapter and
 * tap a row's favourite button. pull fires a refresh by calling the listener that
 * SwipeRefreshLayout keeps in its private mListener field. The tests cover paging on scroll,
 * refreshing after server changes, recovering from a failed load, removing favourites while the
 * session is expired, the empty state, and the tab after MainActivity is recreated from saved
 * state.
 */
package favorites

import testing.startMain
import android.os.Bundle
import android.view.View
import androidx.test.platform.app.InstrumentationRegistry.getInstrumentation
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.favorites.FragmentFavorites
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.main.MainActivity
import helpers.Navigation
import testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.ServerRule

@RunWith(RobolectricTestRunner::class)
class FavoritesTabTest {
    @get:Rule
    val rule = ServerRule()

    /**
     * lazy, so MainActivity starts on first use, after the test has seeded the server.
     */
    private val activity by lazy { startMain() }

    private fun open(): FragmentFavorites {
        activity.navigateTo(Navigation.Screen.FAVORITES)
        // The unchecked cast requires navigateTo to have made the Favorites fragment current.
        return activity.navigator.currentScreen() as FragmentFavorites
    }

    /**
     * mapNotNull skips adapter entries that are null or carry no item, so only real item rows are
     * compared.
     */
    private fun rows(fragment: FragmentFavorites) = fragment.adapter.items.mapNotNull { it?.item?.information?.itemId }

    private fun remove(fragment: FragmentFavorites, position: Int) =
        fragment.binding!!.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.favoriteButton)!!.performClick()

    /** The end of a pull on the list: the layout tells the listener the fragment gave it. */
    private fun pull(view: SwipeRefreshLayout) =
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(view) as SwipeRefreshLayout.OnRefreshListener)
            .onRefresh()

    @Test
    fun theTabListsTheFavouritesLoadsMoreOnScrollAndRefreshesOnPull() {
        val favourites = favourites(rule.server, 12)
        val fragment = open()
        // Twelve favourites seeded, but the first page holds 10.
        waitFor { rows(fragment).size == 10 }
        assertEquals("Your favourites", fragment.binding!!.titleView.text.toString())
        fragment.binding!!.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ItemViewActivity::class.java.name, opened.component!!.className)
        assertEquals(favourites[1], opened.getStringExtra("item_id"))
        // Scrolling 3000 pixels down reaches the end of the list and must load the remaining 2,
        // giving all 12 ids.
        fragment.binding!!.recyclerView.scrollBy(0, 3000)
        waitFor { rows(fragment) == favourites }
        // Drops f-1 on the server; after the pull the first page is again 10 rows, subList(1, 11),
        // which is f-2 through f-11.
        rule.server.state.favorites["1001"]!!.removeAt(0)
        pull(fragment.binding!!.swipeRefresh)
        waitFor { rows(fragment) == favourites.subList(1, 11) }
    }

    @Test
    fun aGoodPullAfterAFailedLoadShowsTheListWithoutTheError() {
        val favourites = favourites(rule.server, 2)
        // Reading activity starts it now, while the tokens still work, so only the tab's own load
        // meets the expired session.
        activity
        rule.server.expireAccessTokens()
        val fragment = open()
        val error = fragment.binding!!.errorView
        waitFor { error.visibility == View.VISIBLE }
        // The pull after rule.signIn("1001") must load with a working session and replace the
        // error with the list.
        rule.signIn("1001")
        pull(fragment.binding!!.swipeRefresh)
        waitFor { rows(fragment) == favourites }
        assertEquals(View.GONE, error.visibility)
        assertEquals(View.VISIBLE, fragment.binding!!.recyclerView.visibility)
    }

    @Test
    fun removingAFavouriteTakesItOffTheServerAndTheListThenTheEmptyStateShows() {
        val favourites = favourites(rule.server, 2)
        val fragment = open()
        waitFor { rows(fragment).size == 2 }
        remove(fragment, 0)
        // Checked straight after the tap, without waiting, so the row must leave the list before
        // the server call completes.
        assertEquals(favourites.drop(1), rows(fragment))
        // The server's list is read while holding the lock on the state object.
        waitFor { synchronized(rule.server.state) { rule.server.state.favorites["1001"] == favourites.drop(1) } }
        // An expired session is renewed once for the request.
        rule.server.expireAccessTokens()
        remove(fragment, 0)
        // Two favourites seeded and two removed, so the server list ends empty.
        waitFor { rule.server.state.favorites["1001"]!!.isEmpty() }
        assertEquals(View.VISIBLE, fragment.binding!!.emptyState.container.visibility)
        assertFalse(activity.userHasFavorites)
    }

    @Test
    fun noFavouritesShowTheEmptyStateWhoseButtonOpensDiscover() {
        favourites(rule.server, 0)
        val fragment = open()
        waitFor { fragment.binding!!.emptyState.container.visibility == View.VISIBLE }
        fragment.binding!!.emptyState.gotoDiscoverBtn.performClick()
        // The empty state's button starts a new MainActivity with the DISCOVER extra rather than
        // switching tabs in place.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals("DISCOVER", next.getStringExtra(MainActivity.EXTRA_TAB))
    }

    @Test
    fun leavingTheAppFromAnotherTabSavesTheStateAndTheRestoredTabShowsTheList() {
        val favourites = favourites(rule.server, 2)
        waitFor { rows(open()).size == 2 }
        // Switching to Discover first means the Favorites fragment has no view when the state is
        // saved.
        activity.navigateTo(Navigation.Screen.DISCOVER)
        // The user leaves the app: the saved state takes in the Favorites tab, whose view is gone.
        val saved = Bundle().also { getInstrumentation().callActivityOnSaveInstanceState(activity, it) }
        // The app comes back from that state, and the Favorites tab shows the list again.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup(saved).get()
        // The restored activity sets its screen after setup, so the test polls before navigating.
        waitFor { again.navigator.screen != null }
        again.navigateTo(Navigation.Screen.FAVORITES)
        val fragment = again.navigator.currentScreen() as FragmentFavorites
        // The restored fragment must load the list again by itself.
        waitFor { rows(fragment) == favourites }
    }
}
