package unlockstore

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import databinding.ActivityUnlockHiddenStoreBinding

/** The keyboard's done key sends the code, as the Continue button does. */
class EditorActionHandler(private val binding: ActivityUnlockHiddenStoreBinding) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE || !binding.btnContinue.isEnabled) return false
        binding.btnContinue.performClick()
        return true
    }
}
