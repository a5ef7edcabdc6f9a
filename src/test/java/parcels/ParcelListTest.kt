package parcels

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.tgtg.R
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.ServerRule
import testing.waitFor

/** Job 25: the parcel list, on the parcels tab, shows the server's parcels and loads more on scroll. */
@RunWith(RobolectricTestRunner::class)
class ParcelListTest {
    @get:Rule
    val rule = ServerRule()

    @Test
    fun theParcelsTabListsTheParcelsPagesOnScrollRefreshesAndOpensOne() {
        val seeded = rule.server.state.items.first { it.information.itemId == "p-201" }
        repeat(22) { rule.server.state.items += seeded.copy(information = seeded.information.copy(itemId = "px-$it")) }
        val (main, fragment) = openParcels()
        waitFor { fragment.adapter.itemCount == 20 }
        assertEquals(1, fragment.viewModel.currentPage)

        val list = fragment.binding!!.rvItems
        list.layOut()
        // Scrolled down to the end of the first page.
        list.scrollBy(0, 10000)
        waitFor { fragment.viewModel.isLastPage }
        // 3 seeded parcels and 22 more: the second page brings the last 5.
        assertEquals(25, fragment.adapter.itemCount)
        assertEquals(2, rule.server.requests.count { it == "POST /api/manufactureritem/v1/" })

        // A pull loads the list anew, with the loading popup shown again.
        pull(fragment.binding!!.swipeRefreshLayout)
        waitFor { fragment.adapter.itemCount == 20 && !fragment.loadingPopup.value.isShowing }

        list.scrollToPosition(0)
        list.layOut()
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.itemCard).performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(ManufacturerItemDetailsActivity::class.java.name, started.component!!.className)
        assertEquals("p-201", started.getStringExtra("item_id"))
    }

    @Test
    fun aRowShowsTheWholeParcelWhateverItShowedBefore() {
        val parcels = rule.server.state.items.filter { it.information.manufacturerInformation != null }
        rule.server.state.items.removeAll(parcels)
        val (_, fragment) = openParcels()
        val list = fragment.binding!!.rvItems
        // No parcels: the one row is the empty placeholder, without a card.
        waitFor { fragment.adapter.itemCount == 1 }
        list.layOut()
        assertEquals(View.GONE, list.getChildAt(0).findViewById<View>(R.id.itemCard).visibility)

        // The parcels come, without their original value, and then with it; the rows show each time what they have.
        rule.server.state.items += parcels.map { it.copy(information = it.information.copy(displayValue = null)) }
        for (withValue in listOf(false, true)) {
            if (withValue) rule.server.state.items.replaceAll { item -> parcels.firstOrNull { it.information.itemId == item.information.itemId } ?: item }
            pull(fragment.binding!!.swipeRefreshLayout)
            waitFor { fragment.adapter.itemCount == 3 && !fragment.loadingPopup.value.isShowing }
            list.layOut()
            val rows = (0 until list.childCount).map { list.getChildAt(it) }
            assertEquals(List(3) { View.VISIBLE }, rows.map { it.findViewById<View>(R.id.itemCard).visibility })
            assertEquals(List(3) { if (withValue) View.VISIBLE else View.GONE }, rows.map { it.findViewById<View>(R.id.tvOriginalPrice).visibility })
        }
    }

    private fun pull(view: SwipeRefreshLayout) =
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(view) as SwipeRefreshLayout.OnRefreshListener)
            .onRefresh()
}
