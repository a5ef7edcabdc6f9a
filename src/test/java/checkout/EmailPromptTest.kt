/*
 * Checks the email prompt shown after a purchase. The test pays through payFromTheLauncher, taps
 * the success screen's positive button and starts MainActivity from the intent it launched, then
 * drives the PostPurchaseFragment's field. A malformed address must put the invalid-email string
 * in the hint, and no sendOrderConfirmedEmail request may reach the stub server. A padded valid
 * address sent with the keyboard's Done action must reach the server trimmed and stored under the
 * receipt id, and the prompt must close back to Discover.
 */
package checkout

import testing.startMain
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.app.tgtg.R
import helpers.Navigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import postpurchase.PostPurchaseFragment
import testing.ServerRule
import testing.waitFor
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EmailPromptTest {
    @get:Rule
    val rule = ServerRule()

    @Test
    fun afterThePurchaseThePromptRefusesAWrongAddressAndSendsAGoodOne() {
        val success = payFromTheLauncher(rule)
        // The success screen's intent carries the receipt id, and the server's confirmationEmails
        // map is keyed by it.
        val receipt = success.intent.getStringExtra("RECEIPT_ID")!!
        success.binding.btnPositive.performClick()
        val main = startMain(shadowOf(success).nextStartedActivity)
        // A local function rather than a val, so each call reads the fragment manager again; once
        // the prompt is dismissed it returns an empty list.
        fun postPurchase() = main.supportFragmentManager.fragments.filterIsInstance<PostPurchaseFragment>()

        // The prompt comes in over Discover; once its entry has played the field takes the address.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val prompt = postPurchase().single().requireView()
        val input = prompt.findViewById<EditText>(R.id.emailInput)
        val hint = prompt.findViewById<TextView>(R.id.hintText)
        assertTrue(input.isShown && input.isFocusable)
        // The test expects this address to be refused before any request goes out, as the server
        // request check below asserts.
        input.setText("ada@example")
        prompt.findViewById<View>(R.id.submitButton).performClick()
        assertEquals(main.getString(R.string.email_prompt_invalid_email), hint.text.toString())
        // The check looks at every request path the server saw, so a send to the email endpoint at
        // any point fails the test.
        assertTrue(rule.server.requests.none { it.endsWith("sendOrderConfirmedEmail") })

        // A second tap within a second counts as a double tap: the buyer waits, then sends from the keyboard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The surrounding spaces must be stripped before sending, because the server has to record
        // the address without them.
        input.setText(" ada@example.com ")
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // The hint view was looked up before dismissal, so its text can still be read after the
        // fragment is removed.
        waitFor { postPurchase().isEmpty() }
        assertEquals("ada@example.com", rule.server.state.confirmationEmails[receipt])
        assertEquals(main.getString(R.string.email_prompt_sent), hint.text.toString())
        assertEquals(Navigation.Screen.DISCOVER, main.navigator.screen)
    }
}
