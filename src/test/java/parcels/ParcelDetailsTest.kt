/*
 * Checks the parcel details screen, reached from the parcels tab, against the stub server's item
 * and its checkout sheet. It also checks that an unknown item id shows a toast and closes the
 * screen.
 */
package parcels

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.checkout.PagerFragment
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.ServerRule
import testing.waitFor

/** Job 26: the parcel details, opened from the parcels tab, show the server's item and open its checkout. */
@RunWith(RobolectricTestRunner::class)
class ParcelDetailsTest {
    /**
     * Each test gets a fresh stub server with the seeded user signed in.
     */
    @get:Rule
    val rule = ServerRule()


    /**
     * Builds the details intent by hand, bypassing the list, so an id the list never shows can be
     * passed.
     */
    private fun open(itemId: String): ManufacturerItemDetailsActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ManufacturerItemDetailsActivity::class.java)
            .putExtra("item_id", itemId).putExtra("source", "Delivery_List")
        return Robolectric.buildActivity(ManufacturerItemDetailsActivity::class.java, intent).setup().get()
    }

    @Test
    fun detailsShowTheParcelFromTheServerAndBuyOpensTheCheckout() {
        // The server's state, not the list's copy, is what the screen shows.
        rule.server.state.items.replaceAll { if (it.information.itemId == "p-201") it.copy(itemsAvailable = 2) else it }
        // Opened from the list after the server's item was changed to two available, so a 2 on
        // screen proves the screen fetched the item rather than reusing the list's copy.
        val activity = openDetails(0)
        waitFor { activity.viewModel.item.value != null }
        assertEquals("p-201", activity.viewModel.item.value!!.information.itemId)
        assertEquals(2, activity.viewModel.item.value!!.itemsAvailable)
        assertEquals("Crunchy Snacks Co", activity.binding.storeName.text.toString())
        assertEquals("Snack parcel", activity.binding.titleText.text.toString())
        // Trimmed because the delivery text may carry surrounding whitespace.
        assertEquals("2-3 days", activity.binding.deliveryText.text.toString().trim())

        activity.binding.actionButton.performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("CHECKOUT") != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("CHECKOUT") as PagerFragment
        // The sheet's view model must hold the same parcel the details showed.
        assertEquals("p-201", sheet.getViewModel().item!!.information.itemId)
    }

    @Test
    fun unknownParcelSaysSoAndCloses() {
        val activity = open("p-999")
        // Waits for the screen to finish itself after the lookup fails.
        waitFor { activity.isFinishing }
        // Only checks that some toast text was shown, not what it says.
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
    }
}
