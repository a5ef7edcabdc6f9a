/*
 * Opens the delivery order screen for a MANUFACTURER order added to the stub server and cancels it
 * from its rows. Its first rows show the bag before the store, which is the reverse of the order
 * screen. Once the order is cancelled, the cancel button is gone and the server holds the order as
 * CANCELLED.
 */
package orders

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.app.tgtg.activities.main.fragments.manufacturers.order.ManufacturerOrderActivity
import com.app.tgtg.model.remote.order.OrderState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.ServerRule

@RunWith(RobolectricTestRunner::class)
class ParcelOrderTest {
    @get:Rule
    val rule = ServerRule()

    @Test
    fun showsTheDeliveryOrderAndCancelsItWhileItCanBeCancelled() {
        rule.server.addOrder("p-1", OrderState.ACTIVE, type = "MANUFACTURER")
        val intent = Intent(ApplicationProvider.getApplicationContext(), ManufacturerOrderActivity::class.java).putExtra("ORDERID", "p-1")
        val activity = Robolectric.buildActivity(ManufacturerOrderActivity::class.java, intent).setup().get()
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(com.app.tgtg.R.id.container)
        waitUntil { "Cancel order" in rowTexts(list) }
        assertEquals(listOf("Bag p-1", "Store p-1", "Reserved"), rowTexts(list).take(3))

        rowButton(list, "Cancel order").performClick()
        waitUntil { "Cancelled" in rowTexts(list) }
        assertFalse("Cancel order" in rowTexts(list))
        // Index 0 is this order, because addOrder puts new orders at the head of user 1001's list.
        assertEquals(OrderState.CANCELLED, synchronized(rule.server.state) { rule.server.state.orders.getValue("1001")[0].state })
    }
}
