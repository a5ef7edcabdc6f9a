/*
 * Robolectric tests that run the data layer against the fake server of ServerRule. They cover
 * three things: order history and single orders loaded through the injected repository, the order
 * list view model getting that same repository, and a call answered unauthorized that leads to one
 * token refresh and a retry. Each test reaches the singletons through the application's generated
 * component.
 */
package app.data

import testing.startMain
import androidx.lifecycle.ViewModelProvider
import app.donations.getItemCoroutine
import app.injection.SingletonComponent
import com.app.tgtg.MainApplication
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListViewModelNew
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.order.OrderState
import kotlinx.coroutines.runBlocking
import network.ApiStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.ServerRule

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    @get:Rule
    val rule = ServerRule()

    /**
     * This is a getter, so each use reads the component of the current test's application again
     * instead of keeping one from an earlier run.
     */
    private val component get() = (RuntimeEnvironment.getApplication() as MainApplication).generatedComponent() as SingletonComponent

    @Test
    fun orderHistoryAndOneOrderComeFromTheServer() = runBlocking {
        val repository = SingletonComponent.orderHistoryRepository(component)
        // The cursor argument is null, so this asks for the first page. The seeded history comes
        // back grouped by month, newest first.
        val months = repository.getOrders(null).content
        assertEquals(listOf(12, 11), months.map { it.month })
        assertEquals(listOf("o-301", "o-302"), months[0].orderList.map { it.orderId })

        val order = repository.loadOrder("o-302")
        assertEquals(ApiStatus.SUCCESS, order.status)
        assertEquals(OrderState.REDEEMED, order.data!!.state)
        // An id the server doesn't know gives an ERROR status on the result. The call does not
        // throw.
        assertEquals(ApiStatus.ERROR, repository.loadOrder("missing").status)
    }

    @Test
    fun activityViewModelsGetTheirRepositoriesFromTheFactory() {
        val activity = startMain()
        val viewModel = ViewModelProvider(activity).get(OrderListViewModelNew::class.java)
        // assertSame checks that the instance is the same, not just equal. The factory must hand
        // out the component's single repository, not build a new one.
        assertSame(SingletonComponent.orderHistoryRepository(component), viewModel.orderRepository)
    }

    @Test
    fun unauthorizedCallRefreshesTheTokenOnceAndRetries() = runBlocking {
        // Every token issued so far becomes invalid, so the next authorized call is answered
        // unauthorized.
        rule.server.expireAccessTokens()
        val item = getItemCoroutine("i-101") as Item
        assertEquals("Bakery bag", item.information.name)
        // The exact order of requests proves that the refresh ran once, between the failed call
        // and its one retry.
        assertEquals(
            listOf("POST /api/item/v7/i-101", "POST /api/auth/v3/token/refresh", "POST /api/item/v7/i-101"),
            rule.server.requests
        )
    }
}
