package sequence

import app.prompt.EmailPromptView
import helpers.AnimatorCallbackListener

/**
 * The email prompt's entry after its title: step 1 grows the field in and shows the hint, step 2
 * shows the buttons and lets the field take focus.
 */
class NextAnimationAction(
    private val view: EmailPromptView,
    private val listener: AnimatorCallbackListener,
    private val step: Int
) : Runnable {
    override fun run() {
        val binding = view.binding
        when (step) {
            1 -> {
                binding.hintText.animate().alpha(1f).setDuration(300L).start()
                listener.callback = NextAnimationAction(view, listener, 2)
                binding.emailInput.animate().alpha(1f).scaleX(1f).setDuration(300L).setListener(listener).start()
            }
            else -> {
                listener.callback = null
                binding.submitButton.animate().alpha(1f).setDuration(300L).start()
                binding.skipButton.animate().alpha(1f).setDuration(300L).start()
                binding.emailInput.isFocusable = true
                binding.emailInput.isFocusableInTouchMode = true
            }
        }
    }
}
