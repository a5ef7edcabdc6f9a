package com.app.tgtg.activities.main.fragments.morestuff

import analytics.Analytics
import analytics.AnalyticsEvent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.tgtg.model.remote.user.response.Impact
import app.userdata.UserDataManager
import repositories.OrderRepository

/**
 * ViewModel for the "more stuff" fragment.
 */
class FragmentMoreViewModel(
    val userRepository: OrderRepository,
    private val session: UserDataManager
) : ViewModel() {

    /**
     * Every call goes to the shared Analytics object; this ViewModel holds no analytics state of
     * its own.
     */
    private val analytics: Analytics = Analytics
    private val impactMutable: MutableLiveData<Impact> = MutableLiveData()
    /**
     * This is the same instance as impactMutable, so anything holding it can post values too.
     */
    val impact: MutableLiveData<Impact> = impactMutable

    fun isBusinessAccount(): Boolean {
        // Read from the session on every call, so a change in settings shows at the next call.
        return session.getSettings().isBusiness()
    }

    fun trackEvent(event: AnalyticsEvent) {
        analytics.track(event)
    }
}
