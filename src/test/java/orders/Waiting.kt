package orders

import testing.startMain
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.order.OrderState
import app.morestuff.MoreStuffFragment
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit

/** Runs the main looper until [done] holds: the app's calls answer on the server's threads. */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }
}

/** The order history as a user opens it: the launcher, its More tab, then the orders entry. */
fun openOrderHistory(): OrderListActivity {
    val main = startMain()
    main.findViewById<View>(R.id.tabMore).performClick()
    (main.navigator.currentScreen() as MoreStuffFragment).binding.miBagsSaved.performClick()
    return Robolectric.buildActivity(OrderListActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
}

/** Adds an order of user 1001 to the server, with its pickup starting [pickupInHours] from now. */
fun StubServer.addOrder(id: String, state: OrderState, pickupInHours: Long = 2, type: String = "MAGIC_BAG", canBeRated: Boolean = false): Order {
    val start = Instant.now().truncatedTo(ChronoUnit.SECONDS).plus(Duration.ofHours(pickupInHours))
    val order = Order(
        orderId = id, orderType = type, state = state, canBeRated = canBeRated, itemName = "Bag $id", storeName = "Store $id",
        timeOfPurchase = "2026-12-15T10:00:00Z", pickupInterval = PickupInterval(start.toString(), start.plusSeconds(1800).toString())
    )
    synchronized(this.state) { this.state.orders.getValue("1001").add(0, order) }
    return order
}

/** What the order rows of [list] show: their texts and button labels. */
fun rowTexts(list: RecyclerView): List<String> = (0 until list.childCount).map { list.getChildAt(it) }.map { row ->
    val button = row.findViewById<Button>(R.id.rowButton)
    if (button.visibility == View.VISIBLE) button.text.toString() else row.findViewById<TextView>(R.id.rowText).text.toString()
}

fun rowButton(list: RecyclerView, label: String): Button = (0 until list.childCount)
    .map { list.getChildAt(it).findViewById<Button>(R.id.rowButton) }.first { it.visibility == View.VISIBLE && it.text == label }
