package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent

import androidx.activity.viewModels
import com.app.tgtg.activities.BaseActivity
import consentmodel.ConsentItem

/** The tracking consent screen: the user accepts all tracking or only the necessary part. */
class TrackingConsentActivity : BaseActivity() {
    val viewModel: TrackingConsentViewModel by viewModels()

    /** Keeps the choice, so the consent screen is not asked again. */
    fun saveConsent() = viewModel.saveConsent()

    /** Shows what [item]'s tracking category covers. */
    fun showCategoryDetails(item: ConsentItem) = item.showDetails(this)

    fun closeScreen() {
        setResult(RESULT_OK)
        finish()
    }
}
