/*
 * Checks the order history screen, opened from the More tab, against orders added to the stub
 * server. Its list is a recycler of months, each row holding a nested recycler of order cards.
 * firstMonth scrolls back to the top and idles the looper before reading the first row, because
 * rows are recycled as the list moves. Paging is followed through the view model's lastPage,
 * fetching and hasMore values and the server's request log. refreshListener reads
 * SwipeRefreshLayout's private mListener field by reflection, so a refresh can be started without
 * a gesture.
 */
package orders

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.model.remote.order.OrderState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.ServerRule

@RunWith(RobolectricTestRunner::class)
class OrderHistoryTest {
    @get:Rule
    val rule = ServerRule()

    @Test
    fun listsOrdersByMonthInFullWidthCardsLoadsTheNextPageRefreshesOnPullAndOpensATappedOrder() {
        // 20 more December orders than the seed's 4 (2 in December, 2 in November): December runs past a page of 20,
        // so it takes the first page whole and November the second.
        repeat(20) { rule.server.addOrder("n-$it", OrderState.REDEEMED) }
        val activity = openOrderHistory()
        val list = activity.binding.rvOrders
        // Both conditions are needed: lastPage alone could be read while a fetch is still running.
        waitUntil { activity.viewModel.lastPage == 2 && !activity.viewModel.fetching }
        // Each month and its cards take the list's full width; the store name stays on one line.
        val month = firstMonth(list)
        assertEquals(list.width, list.getChildAt(0).width)
        assertEquals(month.width, month.getChildAt(0).width)
        assertEquals(1, month.getChildAt(0).findViewById<TextView>(R.id.tvStoreName).lineCount)
        // The first page fills the screen; scrolling to the end asks for the next, which is empty.
        list.scrollToPosition(activity.adapter.itemCount - 1)
        waitUntil { !activity.viewModel.hasMore && !activity.viewModel.fetching }

        // December once, with all its orders, then November.
        assertEquals(2, activity.adapter.itemCount)
        // Three order posts: page one, page two, and the empty third that the scroll asks for.
        assertEquals(3, rule.server.requests.count { it == "POST /api/order/v6/" })
        assertEquals("December 2026", monthText(firstMonth(list)))
        // 22 cards: the 20 added orders plus the seed's 2 December ones, all in one month row even
        // though they came in two pages.
        assertEquals(22, firstMonth(list).adapter!!.itemCount)

        rule.server.addOrder("new", OrderState.ACTIVE)
        // Calls the listener directly, because setRefreshing does not invoke onRefresh.
        refreshListener(activity.binding.swipeRefreshLayout).onRefresh()
        waitUntil { activity.viewModel.lastPage == 2 && !activity.viewModel.fetching }
        // Still two month rows after the refresh, so the new order joins December instead of
        // adding a row, and the reloaded pages are not appended to the old ones.
        assertEquals(2, activity.adapter.itemCount)

        firstMonth(list).getChildAt(0).findViewById<View>(R.id.orderCard).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(OrderActivity::class.java.name, opened.component!!.className)
        // The newest order is the first card, because addOrder inserts at the head of the server's
        // list.
        assertEquals("new", opened.getStringExtra("ORDERID"))
    }

    @Test
    fun anOrderCancelledFromTheListShowsItsCancelledCardOnComingBack() {
        rule.server.addOrder("c-1", OrderState.ACTIVE)
        val history = openOrderHistory()
        waitUntil { history.viewModel.lastPage != null && !history.viewModel.fetching }
        firstMonth(history.binding.rvOrders).getChildAt(0).findViewById<View>(R.id.orderCard).performClick()
        val opened = shadowOf(history).nextStartedActivity
        val order = Robolectric.buildActivity(OrderActivity::class.java, opened).setup().get()
        val rows = order.findViewCached<RecyclerView>(R.id.rvOrder)
        waitUntil { "Cancel order" in rowTexts(rows) }
        rowButton(rows, "Cancel order").performClick()
        waitUntil { "Cancelled" in rowTexts(rows) }
        order.onBackPressed()
        // Handed back through the shadow, with the order screen's own result code and intent, so
        // the history runs its result handling and reloads.
        shadowOf(history).receiveResult(opened, shadowOf(order).resultCode, shadowOf(order).resultIntent)

        waitUntil { !history.viewModel.fetching && firstMonth(history.binding.rvOrders).childCount > 0 }
        val card = firstMonth(history.binding.rvOrders).getChildAt(0)
        assertEquals("Store c-1", card.findViewById<TextView>(R.id.tvStoreName).text.toString())
        assertTrue(card.findViewById<TextView>(R.id.tvDate).text.startsWith("Cancelled on"))
        // createdFromResId gives the drawable resource the status icon was loaded from.
        assertEquals(R.drawable.order_list_status_cancelled, shadowOf(card.findViewById<ImageView>(R.id.ivOrderStatus).drawable).createdFromResId)
    }

    private fun firstMonth(list: RecyclerView): RecyclerView {
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        return list.getChildAt(0).findViewById(R.id.rvOrders)
    }

    private fun monthText(month: RecyclerView) = (month.parent as View).findViewById<TextView>(R.id.tvMonth).text.toString()

    private fun refreshListener(layout: SwipeRefreshLayout) =
        SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(layout) as SwipeRefreshLayout.OnRefreshListener
}
