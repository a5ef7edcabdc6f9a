/*
 * Builds a labelled button view from optional string, drawable and colour resources collected in a
 * Builder. The constructor reads the Builder once and keeps no reference to it, so changing the
 * Builder afterwards has no effect on the view.
 */
package app.ui

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.databinding.AddSomethingButtonBinding

internal class AddSomethingButton(builder: Builder) : ConstraintLayout(builder.context) {

	init {
		// The layout is attached to this view (attach is true), so its views become children of
		// this ConstraintLayout.
		val binding: AddSomethingButtonBinding =
			AddSomethingButtonBinding.inflate(LayoutInflater.from(context), this, true)

		with(binding) {
			// A resource ID of 0 means unset, so each Builder value is applied only when it is
			// positive; otherwise the layout's own text, icon or tint stays as it is.
			if (builder.textRes > 0) tvAddSomethingLabel.setText(builder.textRes)
			if (builder.iconRes > 0)
				// The icon goes in the start slot, and the other three slots are cleared to null.
				tvAddSomethingLabel.setCompoundDrawablesWithIntrinsicBounds(
					AppCompatResources.getDrawable(context, builder.iconRes), null,
					null, null)

			// This runs after the icon is set, so the new drawable is tinted too. SRC_IN keeps
			// each drawable's shape and paints it entirely in the resolved colour.
			if (builder.tintColor > 0) {
				tvAddSomethingLabel.compoundDrawables.filterNotNull().forEach {
					it.colorFilter =
						PorterDuffColorFilter(ContextCompat.getColor(tvAddSomethingLabel.context, builder.tintColor),
							PorterDuff.Mode.SRC_IN)
				}
			}
		}
	}

	/**
	 * All fields default to 0, which the init block treats as not set.
	 */
	class Builder(val context: Context) {
		@StringRes
		var textRes = 0

		@DrawableRes
		var iconRes = 0

		@ColorRes
		var tintColor = 0
	}
}
