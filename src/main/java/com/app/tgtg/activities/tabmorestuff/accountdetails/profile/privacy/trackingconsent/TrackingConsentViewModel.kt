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
    /** The optional tracking categories the user chooses; necessary tracking is always on. */
    private val choices = linkedMapOf(ANALYTICS to false, ADVERTISING to false, PERSONALIZATION to false)

    fun setConsent(consent: Boolean) = choices.keys.forEach { choices[it] = consent }

    fun acceptAll() = setConsent(true)

    fun disableAnalytics() { choices[ANALYTICS] = false }

    fun disableAdvertising() { choices[ADVERTISING] = false }

    fun disablePersonalization() { choices[PERSONALIZATION] = false }

    fun declineAnalytics() = disableAnalytics()

    fun declineMarketing() = disableAdvertising()

    fun declinePersonalisation() = disablePersonalization()

    /** True while this consent screen has not been answered yet. */
    fun isConsentPending(): Boolean = AppPreferences.appsettings.getString(CONSENT_GIVEN, null) != consentScreenId

    /** Records the answer of this consent screen (the same record as [saveConsent]). */
    fun markConsentGiven() = saveConsent()

    /** True when a choice differs from the one in force. */
    fun shouldApplyConsent(): Boolean = choices.any { (key, on) -> AppPreferences.appsettings.getBoolean(key, false) != on }

    /** Puts the choices in force. */
    fun applyConsent() {
        val editor = AppPreferences.appsettings.edit()
        choices.forEach { (key, on) -> editor.putBoolean(key, on) }
        editor.apply()
    }

    /** Records that this consent screen has been answered. */
    fun saveConsent() {
        AppPreferences.appsettings.edit().putString(CONSENT_GIVEN, consentScreenId).apply()
    }

    companion object {
        const val ANALYTICS = "consentAnalytics"
        const val ADVERTISING = "consentAdvertising"
        const val PERSONALIZATION = "consentPersonalization"
        const val CONSENT_GIVEN = "consentGivenForScreen"
    }
}
