package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import preferences.AppPreferences
import repositories.OrderRepository

/** The view model that ViewModelFactory builds for this screen. */
class TrackingConsentViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val orderRepository: OrderRepository,
    private val consentScreenId: String,
    private val appInfo: String
) : ViewModel() {
    /** The user's choice per tracking category; each is accepted until declined. */
    var analyticsAccepted = true
        private set
    var marketingAccepted = true
        private set
    var personalisationAccepted = true
        private set

    fun declineAnalytics() {
        analyticsAccepted = false
    }

    fun declineMarketing() {
        marketingAccepted = false
    }

    fun declinePersonalisation() {
        personalisationAccepted = false
    }

    /** True until the user has given an answer on the consent screen. */
    fun isConsentPending(): Boolean = !AppPreferences.usersettings.getBoolean(CONSENT_GIVEN, false)

    fun markConsentGiven() {
        AppPreferences.usersettings.edit().putBoolean(CONSENT_GIVEN, true).apply()
    }

    /** Stores the three choices. */
    fun saveConsent() {
        AppPreferences.usersettings.edit()
            .putBoolean(CONSENT_ANALYTICS, analyticsAccepted)
            .putBoolean(CONSENT_MARKETING, marketingAccepted)
            .putBoolean(CONSENT_PERSONALISATION, personalisationAccepted)
            .apply()
    }

    private companion object {
        const val CONSENT_GIVEN = "trackingConsentGiven"
        const val CONSENT_ANALYTICS = "trackingConsentAnalytics"
        const val CONSENT_MARKETING = "trackingConsentMarketing"
        const val CONSENT_PERSONALISATION = "trackingConsentPersonalisation"
    }
}
