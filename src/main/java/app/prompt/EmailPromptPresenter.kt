package app.prompt

import android.util.Patterns
import app.userdata.ApiClient
import com.app.tgtg.R
import com.app.tgtg.model.remote.order.request.OrderConfirmedEmailRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * After a purchase: sends the order's confirmation to the address typed in the prompt, once it
 * passes the check; [onDone] runs when it was sent or the buyer skipped.
 */
class EmailPromptPresenter(
    private val view: EmailPromptView,
    private val receiptId: String,
    private val scope: CoroutineScope,
    private val onDone: () -> Unit
) {
    init {
        view.setPresenter(this)
        view.binding.submitButton.isEnabled = false
    }

    fun onEmailChanged(email: String) {
        view.binding.submitButton.isEnabled = email.isNotBlank()
    }

    /** Returns whether the address passed the check (and is being sent). */
    fun onSubmit(email: String): Boolean {
        val address = email.trim()
        if (!Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
            view.setHint(R.string.email_prompt_invalid_email)
            return false
        }
        view.binding.submitButton.isEnabled = false
        scope.launch(Dispatchers.Main) {
            try {
                ApiClient.getInstance().service.sendOrderConfirmedEmail(receiptId, OrderConfirmedEmailRequest(address))
                view.setHint(R.string.email_prompt_sent)
                onDone()
            } catch (e: Exception) {
                view.binding.submitButton.isEnabled = true
                view.setHint(R.string.generic_err_undefined_error)
            }
        }
        return true
    }

    fun onSkip() = onDone()
}
