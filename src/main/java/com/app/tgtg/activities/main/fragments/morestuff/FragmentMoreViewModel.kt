package com.app.tgtg.activities.main.fragments.morestuff

import analytics.Analytics
import analytics.AnalyticsEvent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import preferences.AppPreferences
import com.app.tgtg.model.remote.user.response.Impact
import app.userdata.UserDataManager
import repositories.OrderRepository

/**
 * ViewModel for the "more stuff" fragment.
 */
class FragmentMoreViewModel(
    val userRepository: OrderRepository,
    val session: UserDataManager
) : ViewModel() {

    /**
     * Every call goes to the shared Analytics object; this ViewModel holds no analytics state of
     * its own.
     */
    @JvmField
    val analytics: Analytics = Analytics
    private val impactMutable: MutableLiveData<Impact> = MutableLiveData()
    /**
     * This is the same instance as impactMutable, so anything holding it can post values too.
     */
    val impact: MutableLiveData<Impact> = impactMutable

    val isBusinessAccount: Boolean
        // Read from the session on every call, so a change in settings shows at the next call.
        get() = session.currentSettings.isBusiness()

    fun trackEvent(event: AnalyticsEvent) {
        analytics.track(event)
    }

    /**
     * Fetches the user's impact; the result is stored for the next start and posted to [impact].
     * On failure the stored figures stay on screen.
     */
    fun getImpact() {
        viewModelScope.launch {
            try {
                val result = userRepository.getImpact()
                AppPreferences.saveImpact(result)
                impactMutable.value = result
            } catch (e: Exception) {
                // Keeps the cached impact.
            }
        }
    }
}
