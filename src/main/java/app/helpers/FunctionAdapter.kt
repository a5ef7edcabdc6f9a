package app.helpers

import android.text.Editable
import android.text.TextWatcher

/** A text watcher that hands the text to [afterChanged] after each change. */
class FunctionAdapter(private val afterChanged: (Editable?) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) = afterChanged(s)
}
