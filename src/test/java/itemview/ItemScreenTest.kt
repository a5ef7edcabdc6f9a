/*
 * Tests ItemViewActivity opened from a Discover card through openItemFromDiscover, against
 * ServerRule's stub server. It checks the loaded item fields and the item request, and that the
 * action button opens checkout as a PagerFragment tagged "CHECKOUT". It also checks the nearby
 * stores and their favourite buttons, the favourite icon with the result intent handed back, the
 * share chooser, the favourite tooltip's lifetime and the error for an unknown item id. Each
 * favourite tap is checked on screen and in the server's favourites list under "1001".
 */
package itemview

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.checkout.PagerFragment
import app.helpers.PickupTimeUtils
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.openItemFromDiscover
import testing.ServerRule
import testing.waitFor
import java.time.Duration

/** Job 32: a tapped item opens the item screen, which shows the server's item and leads to its checkout. */
@RunWith(RobolectricTestRunner::class)
class ItemScreenTest {
    @get:Rule
    val rule = ServerRule()

    /** The app started on Discover at the seeded stores, and the Corner Bakery card tapped. */
    private fun openBakeryFromDiscover(): ItemViewActivity = openItemFromDiscover("Corner Bakery - Main Street")

    @Test
    fun aTappedDiscoverCardShowsTheItemAndItsButtonOpensItsCheckout() {
        val screen = openBakeryFromDiscover()
        // The name stays empty until the item has loaded, so empty text means the screen is not
        // ready.
        waitFor { screen.binding.itemName.text.isNotEmpty() }
        val item = rule.server.state.item("i-101")!!
        assertEquals("Corner Bakery - Main Street", screen.binding.tvStoreNameTop.text.toString())
        assertEquals("Bakery bag", screen.binding.itemName.text.toString())
        // The expected text comes from the same PickupTimeUtils formatter, so the test does not
        // fix the wording; it only checks that the label uses the item's pickup interval and
        // state.
        assertEquals(PickupTimeUtils.formatPickupInterval(screen, item.pickupInterval, item.itemState, true), screen.binding.pickupWindowLabel.text.toString())
        // The item must have been fetched with a POST to its own path.
        assertTrue(rule.server.requests.contains("POST /api/item/v7/i-101"))

        assertTrue(screen.binding.actionButton.isShown)
        screen.binding.actionButton.performClick()
        waitFor { screen.supportFragmentManager.findFragmentByTag("CHECKOUT") != null }
        // The checkout sheet's view model must hold the same item, i-101.
        assertEquals("i-101", (screen.supportFragmentManager.findFragmentByTag("CHECKOUT") as PagerFragment).getViewModel().item!!.information.itemId)
    }

    @Test
    fun theItemsNearbyStoresComeFromTheServerAndTheirFavouriteButtonFollowsTheServer() {
        val screen = openBakeryFromDiscover()
        val nearby = screen.binding.nearByStoresView
        waitFor { nearby.isShown }
        // Child 0 is skipped, so only the children from index 1 are read as store rows.
        val rows = (1 until nearby.childCount).map { nearby.getChildAt(it) }
        // The other seeded stores around the bakery, nearest first.
        assertEquals(listOf("Morning Cafe", "Noodle House", "Green Grocer", "Sushi Place"), rows.map { it.findViewById<TextView>(R.id.storeName).text.toString() })

        // A row's button shows whether its item is a favourite, and follows a tap once the server has it.
        val button = rows[1].findViewById<TextView>(R.id.btnFavorite)
        // The second row, Noodle House, starts as not a favourite; the server check below shows
        // its item is i-105.
        assertEquals("Favourite", button.text.toString())
        button.performClick()
        waitFor { button.text.toString() == "Favourited" }
        // The server list must contain exactly that one id after the first tap.
        assertEquals(listOf("i-105"), rule.server.state.favorites["1001"])
        button.performClick()
        waitFor { button.text.toString() == "Favourite" }
        assertEquals(emptyList<String>(), rule.server.state.favorites["1001"])
    }

    @Test
    fun theItemsFavouriteIconFollowsTheServerAndItsShareButtonOpensTheChooser() {
        // The bakery is already one of the user's favourites on the server.
        rule.server.state.favorites["1001"] = arrayListOf("i-101")
        val screen = openBakeryFromDiscover()
        waitFor { screen.binding.itemName.text.isNotEmpty() }
        // Opened from Discover, the screen is not its task's root: it hands the change back.
        shadowOf(screen).setIsTaskRoot(false)
        val icon = screen.binding.favoriteButton.findViewById<View>(R.id.icon)
        // createdFromResId gives the resource the icon's background drawable was loaded from, so
        // the icon state can be compared by resource id.
        fun shown() = shadowOf(icon.background).createdFromResId
        assertEquals(R.drawable.ic_heart_white_active, shown())
        screen.binding.ibFavoriteContainer.performClick()
        waitFor { shown() == R.drawable.ic_heart_white_inactive }
        assertEquals(emptyList<String>(), rule.server.state.favorites["1001"])
        // Removing the favourite must put favorite=false into the result intent for the caller.
        assertEquals(false, shadowOf(screen).resultIntent.getBooleanExtra("favorite", true))
        screen.binding.ibFavoriteContainer.performClick()
        waitFor { shown() == R.drawable.ic_heart_white_active }
        assertEquals(listOf("i-101"), rule.server.state.favorites["1001"])
        assertEquals(true, shadowOf(screen).resultIntent.getBooleanExtra("favorite", false))

        // The share icon is the first child of its container.
        val share = (screen.binding.ibShareContainer as ViewGroup).getChildAt(0) as ImageView
        assertEquals(R.drawable.ic_share, shadowOf(share.drawable).createdFromResId)
        screen.binding.ibShareContainer.performClick()
        // The chooser is started with a plain start, not for a result, so nextStartedActivity
        // returns it.
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("https://share.example/item/i-101/", (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theFavouriteTooltipOfASoldOutItemGoesAfterItsFade() {
        val screen = openItemFromDiscover("Sushi Place")
        waitFor { screen.binding.itemName.text.isNotEmpty() }
        // The favourite added, then taken off: the addition shows the tooltip, which fades out and goes.
        val tooltip = screen.binding.favoriteTooltip.toolTip
        val shown = mutableListOf<Boolean>()
        // Records, at each favoriteChanged emission, whether the tooltip is visible at that
        // moment, giving one entry per tap.
        screen.viewModel.favoriteChanged.observeForever { shown += tooltip.visibility == View.VISIBLE }
        val icon = screen.binding.favoriteButton.findViewById<View>(R.id.icon)
        screen.binding.ibFavoriteContainer.performClick()
        waitFor { shadowOf(icon.background).createdFromResId == R.drawable.ic_heart_white_active }
        screen.binding.ibFavoriteContainer.performClick()
        waitFor { shadowOf(icon.background).createdFromResId == R.drawable.ic_heart_white_inactive }
        // Advances the main looper's clock by five seconds so the fade can run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // Two taps give two entries: visible after the addition, not visible after the removal.
        assertEquals(listOf(true, false), shown)
        assertEquals(View.GONE, tooltip.visibility)
    }

    @Test
    fun anUnknownItemSaysItCouldNotBeLoadedAndCloses() {
        // i-999 is not among the items the test's stub server holds.
        val intent = Intent(ApplicationProvider.getApplicationContext(), ItemViewActivity::class.java).putExtra("item_id", "i-999")
        val screen = Robolectric.buildActivity(ItemViewActivity::class.java, intent).setup().get()
        // The failed load closes the screen only after the server answers, so finishing is polled.
        waitFor { screen.isFinishing }
        assertEquals(screen.getString(R.string.item_view_error_on_load_store), ShadowToast.getTextOfLatestToast())
    }
}
