package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent

import com.app.tgtg.activities.BaseActivity
import consentmodel.ConsentItem

/** The tracking-consent settings, reached from the privacy screen. */
class TrackingConsentActivity : BaseActivity() {
    /** Shows what [item]'s category covers and who its providers are. */
    fun showCategoryDetails(item: ConsentItem) {
        item.showDetails(this)
    }
}
