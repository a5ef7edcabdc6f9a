package app.ui

import android.view.View
import android.widget.AdapterView

/** A tap on a row of the country popup hands that country to the popup's listener. */
internal class CountryItemClickListener(private val popup: CountryPopup) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        popup.listener.onCountrySelected(popup.countries[position])
    }
}
