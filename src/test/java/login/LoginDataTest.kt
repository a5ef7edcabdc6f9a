/*
 * Calls the API, AuthPolling, ItemRepository and OnboardingViewModel directly, without building
 * screens, and the rule starts with no user signed in. Email sign-in starts with authByEmail,
 * whose polling id is handed to AuthPolling. The test then runs the main looper until
 * AuthPolling's state reaches Confirmed. Rate limits, recommendations and favourites are checked
 * by reading rule.server.state and its request log back.
 */
package login

import app.helpers.HomeAction
import app.onboarding.OnboardingViewModel
import app.repository.ItemRepository
import app.userdata.ApiClient
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.remote.item.requests.BulkFavoriteRequest
import com.app.tgtg.model.remote.user.requests.EmailAuthenticateRequest
import com.app.tgtg.services.user.AuthPolling
import com.app.tgtg.services.user.AuthPolling.PollState
import kotlinx.coroutines.runBlocking
import navigation.NavigateEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.ServerRule

/** The login flow's calls, polling and view models, through the app's classes against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginDataTest {
    @get:Rule
    val rule = ServerRule(userId = null)

    /**
     * A getter, so each use reads the service from the ApiClient singleton at that moment instead
     * of keeping the one that existed when the class was built.
     */
    private val api get() = ApiClient.getInstance().service

    @Test
    fun emailLoginIsConfirmedAfterThePendingPolls() {
        // The !! makes the test fail right here if the response carries no polling id.
        val pollingId = runBlocking { api.authByEmail(EmailAuthenticateRequest("ada@example.com")).pollingId!! }
        AuthPolling.start("ada@example.com", pollingId)
        waitFor { AuthPolling.pollingState.value is PollState.Confirmed }
        // When Confirmed is first seen, exactly three polling posts have been made: the pending
        // answers and then the confirming one.
        assertEquals(3, rule.server.requests.count { it == "POST /api/auth/v3/authByRequestPollingId" })
        assertTrue((AuthPolling.pollingState.value as PollState.Confirmed).login.accessToken!!.isNotEmpty())
    }

    @Test
    fun anAddressThatAsksTooOftenIsRefused() {
        // Allows one email request; the next one for the same address is over the limit.
        rule.server.state.maxEmailAttempts = 1
        runBlocking { api.authByEmail(EmailAuthenticateRequest("ada@example.com")) }
        // This request differs from the first only in letter case and still gets HTTP 429. The
        // attempt count therefore treats both spellings as one address.
        val error = runCatching { runBlocking { api.authByEmail(EmailAuthenticateRequest("Ada@example.com")) } }.exceptionOrNull()!!
        assertTrue(app.utils.ClickAndErrorHelpers.isHttpError(error, 429))
    }

    @Test
    fun recommendedItemsAndThePickedFavourites() = runBlocking {
        rule.signIn("1001")
        val repository = ItemRepository(api)
        // Calls getFilterItems with arguments 0 and 40. The returned ids must match every seeded
        // item id, in order.
        val recommended = repository.getFilterItems(0, 40)!!.items!!.map { it.information.itemId }
        assertEquals(rule.server.state.items.map { it.information.itemId }, recommended)
        // "unknown" matches no item. Only "i-102" is stored, and the request as a whole still
        // succeeds.
        repository.addBulkFavorites(BulkFavoriteRequest(listOf("i-102", "unknown")))
        assertEquals(listOf("i-102"), rule.server.state.favorites["1001"])
        // A favourite is no longer recommended.
        assertEquals(recommended - "i-102", repository.getFilterItems(0, 40)!!.items!!.map { it.information.itemId })
    }

    @Test
    fun onboardingSendsANewUserToDiscoverOrToTheLocationPicker() {
        // With skipOnboarding true, completing the onboarding emits a NavigateEvent to
        // MainActivity that carries FORCE_SHOW_DISCOVER.
        val skipping = OnboardingViewModel(skipOnboarding = true, alwaysShow = false)
        skipping.completeOnboarding()
        val event = skipping.event.value as NavigateEvent
        assertEquals(MainActivity::class.java, event.target)
        assertEquals(HomeAction.FORCE_SHOW_DISCOVER, event.extras["ACTION"])

        val picking = OnboardingViewModel(skipOnboarding = false, alwaysShow = false)
        picking.navigateNext()
        // Without skipping, navigateNext emits an event whose "IS_ONBOARDING" extra is true.
        assertEquals(true, (picking.event.value as NavigateEvent).extras["IS_ONBOARDING"])

        // A signed-in user with an email is not sent anywhere.
        rule.signIn("1001")
        val signedIn = OnboardingViewModel(skipOnboarding = true, alwaysShow = false)
        signedIn.navigateNext()
        // No event is emitted, so the value stays null.
        assertNull(signedIn.event.value)
    }
}
