/*
 * Asks for a card security code in a bottom sheet that opens fully expanded, and reports the
 * outcome through CvcListener. The pay button is enabled only once at least three characters are
 * typed. The back arrow, the cancel button and the Back key each call onCancel before dismissing
 * the sheet. Pay calls onPay with the typed text, then dismisses.
 */
package app.ui

import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.extensions.setClickListener
import com.app.tgtg.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class CvcBottomSheet(
	context: Context,
	identifier: String,
	payBtnText: String?,
	listener: CvcListener,
) :
	BottomSheetDialog(context) {
	interface CvcListener {
		fun onCancel()
		fun onPay(cvc: String)
	}

	init {
		val view = View.inflate(context, R.layout.cvc_bottom_sheet, null)
		setContentView(view)
		// The behaviour belongs to the container that setContentView wraps the view in, hence
		// view.parent; setContentView must run first.
		val from = BottomSheetBehavior.from(view.parent as View)
		from.state = BottomSheetBehavior.STATE_EXPANDED
		from.addBottomSheetCallback(CvcSheetCallback(this))

		// A null payBtnText leaves the button with no text.
		findViewById<Button>(R.id.btnPay)!!.text = payBtnText
		// identifier is substituted with String.format, so the prompt string needs a matching
		// placeholder.
		findViewById<TextView>(R.id.cvcHelperText)!!.text =
			context.getString(R.string.checkout_card_one_click_security_code_prompt).format(identifier)

		findViewById<EditText>(R.id.cvcInputField)!!.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				// For example, "12" keeps the button off, while "123" or "1234" turns it on. No
				// upper limit or digit check is made here.
				findViewById<Button>(R.id.btnPay)!!.isEnabled =
					!(s.isNullOrEmpty() || s.length < 3)
			}

			override fun afterTextChanged(s: Editable?) {}
		})

		findViewById<ImageView>(R.id.btnBackArrow)!!.setClickListener {
			listener.onCancel()
			dismiss()
		}

		findViewById<Button>(R.id.btnCancel)!!.setClickListener {
			listener.onCancel()
			dismiss()
		}

		findViewById<Button>(R.id.btnPay)!!.setClickListener {
			listener.onPay(findViewById<EditText>(R.id.cvcInputField)!!.text.toString())
			dismiss()
		}

		// Returning true consumes Back, so the dialog's default cancel does not also run. Any
		// other key returns false and keeps its normal handling.
		setOnKeyListener { _: DialogInterface, keyCode: Int, _: KeyEvent ->
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				listener.onCancel()
				dismiss()
				return@setOnKeyListener true
			}

			false
		}
	}
}
