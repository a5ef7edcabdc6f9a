package parcels

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import checkout.CheckoutHost
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import items.ManufacturerItemsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.ServerRule
import testing.waitFor

/** Job 25 (waits for the cycle): the parcel list shows the server's parcels and loads more on scroll. */
@RunWith(RobolectricTestRunner::class)
class ParcelListTest {
    @get:Rule
    val rule = ServerRule()

    private val host = Robolectric.buildActivity(CheckoutHost::class.java).setup().get()


    private fun showList(): ManufacturerItemsFragment {
        val fragment = ManufacturerItemsFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun RecyclerView.layOut() {
        measure(0, 0)
        layout(0, 0, 1080, 1920)
    }

    @Test
    fun listShowsTheParcelsAndLoadsTheNextPageOnScroll() {
        val seeded = rule.server.state.items.first { it.information.itemId == "p-201" }
        repeat(22) { rule.server.state.items += seeded.copy(information = seeded.information.copy(itemId = "px-$it")) }
        val fragment = showList()
        waitFor { fragment.adapter.itemCount == 20 }
        assertEquals(1, fragment.viewModel.currentPage)

        val list = fragment.binding!!.rvItems
        list.layOut()
        // Scrolled down to the end of the first page.
        list.scrollBy(0, 10000)
        waitFor { fragment.viewModel.isLastPage }
        // 3 seeded parcels and 22 more: the second page brings the last 5.
        assertEquals(25, fragment.adapter.itemCount)
        assertTrue(rule.server.requests.count { it == "POST /api/manufactureritem/v1/" } == 2)

        list.scrollToPosition(0)
        list.layOut()
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(com.app.tgtg.R.id.itemCard).performClick()
        val started = shadowOf(host).nextStartedActivity
        assertEquals(ManufacturerItemDetailsActivity::class.java.name, started.component!!.className)
        assertEquals("p-201", started.getStringExtra("item_id"))
    }
}
