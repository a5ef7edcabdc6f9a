package countrypicker

import app.ui.CountryPopup
import com.app.tgtg.model.remote.Country

/** A country picked in the dialog's popup: selected on the view model and shown, popup closed. */
internal class CountryClickListener(private val dialog: CountryPickerDialog) : CountryPopup.OnCountrySelectedListener {
    override fun onCountrySelected(country: Country) {
        dialog.viewModel.selectedCountry = country
        dialog.showSelected(country)
        dialog.countryPopup?.dismiss()
    }
}
