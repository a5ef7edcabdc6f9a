/*
 * Re-validates an AddressFragment input after every text change. The email field calls
 * validateEmail, and any other field calls validateField with this watcher's layout and text.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

internal class InputTextWatcher(
	private val isEmail: Boolean,
	private val callback: AddressFragment,
	private val layout: TextInputLayout,
	private val text: TextInputEditText,
) : TextWatcher {
	override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
	override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
	/**
	 * Only the text after the change matters, so the other two hooks stay empty.
	 */
	override fun afterTextChanged(s: Editable?) {
		if (isEmail) callback.validateEmail()
		else callback.validateField(layout, text)
	}
}
