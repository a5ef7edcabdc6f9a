package checkout

import android.os.Looper
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import app.prompt.EmailPromptPresenter
import app.prompt.EmailPromptView
import com.app.tgtg.R
import testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.ServerRule
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EmailPromptTest {
    @get:Rule
    val rule = ServerRule()

    @Test
    fun aWrongAddressIsRefusedWithoutACallAndAGoodOneGetsTheConfirmation() {
        val host = Robolectric.buildActivity(CheckoutHost::class.java).setup().get()
        val prompt = EmailPromptView(host)
        var done = false
        EmailPromptPresenter(prompt, "o-301", host.lifecycleScope) { done = true }
        val b = prompt.binding

        b.emailInput.setText("ada@example")
        b.submitButton.performClick()
        assertEquals(host.getString(R.string.email_prompt_invalid_email), b.hintText.text.toString())
        assertTrue(rule.server.requests.none { it.endsWith("sendOrderConfirmedEmail") })

        // A second tap within a second counts as a double tap: the buyer waits, then sends from the keyboard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        b.emailInput.setText(" ada@example.com ")
        b.emailInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitFor { done }
        assertEquals("ada@example.com", rule.server.state.confirmationEmails["o-301"])
        assertEquals(host.getString(R.string.email_prompt_sent), b.hintText.text.toString())
    }
}
