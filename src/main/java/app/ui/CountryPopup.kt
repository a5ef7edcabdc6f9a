/*
 * Shows a focusable white popup, centred in the window, that lists the display name of each
 * country. Rows follow the order of countries, so a row position equals the index in that list.
 * Item clicks are handled by a CountryItemClickListener built with this popup, and the popup keeps
 * countries and the OnCountrySelectedListener as public properties.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import com.app.tgtg.R
import com.app.tgtg.model.remote.Country

internal class CountryPopup(
	context: Context?,
	val countries: ArrayList<Country>,
	val listener: OnCountrySelectedListener,
) : PopupWindow(context) {
	interface OnCountrySelectedListener {
		fun onCountrySelected(country: Country)
	}

	init {
		// The layout is inflated without a parent, so the root's own layout params are dropped,
		// and the width and height are set to wrap content below instead.
		contentView = LayoutInflater.from(context)
			.inflate(R.layout.country_popup, null)
		this.height = LayoutParams.WRAP_CONTENT
		this.width = LayoutParams.WRAP_CONTENT
		this.setBackgroundDrawable(ColorDrawable(Color.WHITE))
		this.elevation = 20f
		// The popup is made focusable so that it takes key input, such as Back.
		this.isFocusable = true

		// A null context fails here at the !! assertion, even though the constructor accepts null.
		val adapter = ArrayAdapter(context!!,
			R.layout.country_list_item,
			countries.map { it.displayName })

		contentView.findViewById<ListView>(R.id.countryList).adapter = adapter
		contentView.findViewById<ListView>(R.id.countryList).onItemClickListener =
			CountryItemClickListener(this@CountryPopup)
	}

	fun showAt(anchorView: View) {
		// The anchor only supplies the window to show in; the position is always the centre of
		// that window.
		showAtLocation(anchorView, Gravity.CENTER, 0, 0)
	}
}
