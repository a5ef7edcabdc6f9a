package storesignup

import app.ui.CountryPopup
import com.app.tgtg.activities.storesignup.StoreSignupCountryFragment
import com.app.tgtg.model.remote.Country

/** A country picked in the popup: kept on the view model, shown in the field, popup closed. */
internal class CountrySelectedAction(private val fragment: StoreSignupCountryFragment) : CountryPopup.OnCountrySelectedListener {
    override fun onCountrySelected(country: Country) {
        fragment.viewModel.selectedCountry = country
        fragment.countryField?.text = country.displayName
        fragment.countryPopup?.dismiss()
    }
}
