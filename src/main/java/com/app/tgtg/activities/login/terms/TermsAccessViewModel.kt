package com.app.tgtg.activities.login.terms

import androidx.lifecycle.ViewModel
import com.app.tgtg.model.remote.Country

/** The terms screen's state: the country names shown and the country picked. */
class TermsAccessViewModel : ViewModel() {
    @JvmField var items: List<String> = emptyList()
    var selectedCountry: Country? = null
}
