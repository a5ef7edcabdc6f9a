/*
 * A text field that passes each change of its text to an optional consumer.
 */
package textinput

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.util.Consumer

/** A text field that tells [onTextChangeListener] (when set) of each change of its text. */
class RegularEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    @JvmField
    var onTextChangeListener: Consumer<Editable>? = null

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The listener is read on every change, so it can be set or replaced at any time, and
            // a null listener just skips the call.
            override fun afterTextChanged(s: Editable) {
                onTextChangeListener?.accept(s)
            }
        })
    }
}
