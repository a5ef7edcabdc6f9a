package terms

import app.ui.CountryPopup
import com.app.tgtg.activities.login.terms.TermsAccessActivity
import com.app.tgtg.model.remote.Country

/** A country picked in the terms screen's popup: kept on its view model, popup closed. */
internal class TermsAccessListener(private val activity: TermsAccessActivity) : CountryPopup.OnCountrySelectedListener {
    override fun onCountrySelected(country: Country) {
        activity.termsViewModel.selectedCountry = country
        activity.popup?.dismiss()
    }
}
