package com.app.tgtg.activities.storesignup

import androidx.lifecycle.ViewModel
import com.app.tgtg.model.remote.Country

/** The country step's state: the country picked so far. */
class StoreSignupCountryViewModel : ViewModel() {
    @JvmField var selectedCountry: Country? = null
}
