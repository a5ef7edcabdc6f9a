/*
 * A clickable tag that shows the text of one BadOrderReason next to a toggle whose checked state
 * is changed only from code.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.databinding.BadOrderRatingTagBinding
import app.model.BadOrderReason
import com.app.tgtg.R

internal class BadOrderRatingTag(context: Context) : LinearLayout(context) {
	private var currentReason: BadOrderReason? = null

	var binding: BadOrderRatingTagBinding

	var reason: BadOrderReason
		get() = currentReason!!
		set(value) {
			currentReason = value
			binding.tagText.text = context.getString(value.textRes)
		}

	init {
		binding =
			BadOrderRatingTagBinding.inflate(LayoutInflater.from(context), this, true)

		// Removes the default button graphic, so the custom background alone shows the checked
		// state.
		binding.toggle.buttonDrawable = null
		binding.toggle.background = context.getDrawable(R.drawable.order_rating_tag_toggle)
		// The toggle ignores touches and the tag itself takes clicks, so the checked state changes
		// only through setChecked.
		binding.toggle.isClickable = false
		isClickable = true
	}

	fun setChecked(isChecked: Boolean) {
		binding.toggle.isChecked = isChecked
	}
}
