/*
 * Opens the order screen straight from an intent carrying an ORDERID extra and acts on orders
 * added to the stub server for user 1001. Each test reads the outcome both in the screen's rows,
 * through rowTexts, and in the server's state. That state is read under its lock because the
 * server's threads write it. The swipe bar is driven with synthetic touch events, and a screen
 * reader is simulated through the accessibility manager's shadow. intent(null) leaves the extra
 * out, which the last test uses for the no-order case.
 */
package orders

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.activities.orderview.OrderSwiper
import com.app.tgtg.model.remote.order.OrderState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.ServerRule

@RunWith(RobolectricTestRunner::class)
class OrderViewTest {
    @get:Rule
    val rule = ServerRule()

    private fun intent(id: String?) = Intent(ApplicationProvider.getApplicationContext(), OrderActivity::class.java)
        .apply { id?.let { putExtra("ORDERID", it) } }

    private fun open(id: String): Pair<OrderActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(OrderActivity::class.java, intent(id)).setup().get()
        val list = activity.findViewCached<RecyclerView>(R.id.rvOrder)
        waitUntil { list.childCount > 0 }
        return activity to list
    }

    /**
     * Locks the same state object that addOrder locks; getValue throws if user 1001 has no order
     * list, and first throws if the id is not in it.
     */
    private fun serverState(id: String) = synchronized(rule.server.state) { rule.server.state.orders.getValue("1001").first { it.orderId == id }.state }

    /** Drags the swipe bar from its start to [fraction] of its width and lets go. */
    private fun swipe(bar: OrderSwiper, fraction: Float) {
        // All events share one down time, so the bar sees them as one gesture. The ten moves come
        // 10 ms apart in equal steps. With a fraction of 0.5 on a 400 px bar, each step adds 20 px
        // and the finger lifts at 200 px.
        val t = SystemClock.uptimeMillis()
        val y = bar.height / 2f
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, y, 0))
        for (step in 1..10) bar.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE, bar.width * fraction * step / 10, y, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, bar.width * fraction, y, 0))
    }

    @Test
    fun showsTheOrderAndOnlyAFullSwipeRedeemsIt() {
        rule.server.addOrder("a-1", OrderState.ACTIVE)
        val (activity, list) = open("a-1")
        assertEquals(listOf("Store a-1", "Bag a-1", "Reserved"), rowTexts(list).take(3))
        val bar = activity.findViewCached<OrderSwiper>(R.id.slideCollect)

        swipe(bar, 0.5f)
        waitUntil { true }
        assertFalse(rule.server.requests.contains("POST /api/order/v6/a-1/redeem"))

        swipe(bar, 1f)
        waitUntil { serverState("a-1") == OrderState.REDEEMED && "Collected" in rowTexts(list) }
        // Once the order is collected, the bottom sheet holding the swipe bar is hidden.
        assertEquals(View.GONE, activity.findViewCached<View>(R.id.orderBottomSheet).visibility)
    }

    @Test
    fun withAScreenReaderTheCollectButtonRedeems() {
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // Turned on before the screen is built, so the screen can read it while it sets up.
        shadowOf(manager).setTouchExplorationEnabled(true)
        rule.server.addOrder("a-2", OrderState.ACTIVE)
        val (activity, _) = open("a-2")
        activity.findViewCached<Button>(R.id.btnCollect).performClick()
        waitUntil { serverState("a-2") == OrderState.REDEEMED }
    }

    @Test
    fun cancelCancelsTheOrderAndASecondCancelGetsTheAlreadyCancelledAnswer() {
        rule.server.addOrder("c-1", OrderState.ACTIVE)
        val (_, list) = open("c-1")
        val cancel = rowButton(list, "Cancel order")
        // Two taps in a row: the first cancels the order, and the second reaches the server for an
        // order that is already cancelled, which gives the toast checked below.
        cancel.performClick()
        cancel.performClick()
        waitUntil { "Cancelled" in rowTexts(list) && ShadowToast.getTextOfLatestToast() != null }
        assertEquals(OrderState.CANCELLED, serverState("c-1"))
        assertEquals("CANCEL_FAILED_ALREADY_CANCELLED", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aCancelAfterThePickupStartedIsRefused() {
        // A pickupInHours of -1 puts the pickup interval's start one hour before now.
        rule.server.addOrder("c-2", OrderState.ACTIVE, pickupInHours = -1)
        val (_, list) = open("c-2")
        rowButton(list, "Cancel order").performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("CANCEL_FAILED_DEADLINE_EXCEEDED", ShadowToast.getTextOfLatestToast())
        assertEquals(OrderState.ACTIVE, serverState("c-2"))
    }

    @Test
    fun aMissedOrderCanBeReportedNotCollected() {
        rule.server.addOrder("u-1", OrderState.UNREDEEMED)
        val (_, list) = open("u-1")
        rowButton(list, "I could not collect my order").performClick()
        waitUntil { "Reported not collected" in rowTexts(list) }
        assertEquals(OrderState.NOT_COLLECTED, serverState("u-1"))
    }

    @Test
    fun withoutAnOrderIdTheScreenShowsItsErrorAndCloses() {
        // Only create is run, since the screen is already finishing after onCreate; destroy is
        // called by hand to end its lifecycle.
        val controller = Robolectric.buildActivity(OrderActivity::class.java, intent(null)).create()
        assertEquals(ApplicationProvider.getApplicationContext<Context>().getString(R.string.error_no_order), ShadowToast.getTextOfLatestToast())
        assertTrue(controller.get().isFinishing)
        controller.destroy()
    }
}
