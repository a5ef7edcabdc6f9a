package app.listeners

import android.text.Editable
import android.text.TextWatcher

/** A text watcher that hands the new text to [onChanged] as it changes. */
class TextWatcherAdapter(private val onChanged: (CharSequence?) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = onChanged(s)

    override fun afterTextChanged(s: Editable?) = Unit
}
