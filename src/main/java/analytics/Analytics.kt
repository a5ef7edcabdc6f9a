package analytics

import android.content.Context
import android.util.Log
import app.userdata.UserDataManager
import com.app.tgtg.model.remote.UserData

/**
 * The app's event tracker. No tracking service is part of this build, so events go to the log,
 * tagged with the signed-in user.
 */
object Analytics {
    private var userId: String? = null

    @JvmStatic
    fun setUser(user: UserData) {
        userId = user.userId
    }

    /** The tracker itself, for callers that ask for an instance. */
    @JvmStatic
    fun getInstance(): Analytics = this

    @JvmStatic
    @JvmOverloads
    fun trackEvent(event: AnalyticsEvent, properties: Map<String, Any?> = emptyMap()) {
        Log.d("Analytics", "$event $properties user=$userId")
    }

    /** A screen shown, with its properties. */
    @JvmStatic
    fun trackScreen(event: AnalyticsEvent, properties: Map<String, Any?>) = trackEvent(event, properties)

    @JvmStatic
    fun trackEvent(event: AnalyticsEvent, key: String, value: Any?) = trackEvent(event, mapOf(key to value))

    @JvmStatic
    fun logEvent(event: AnalyticsEvent, key: String, value: Any?) = trackEvent(event, key, value)

    @JvmStatic
    fun logEvent(event: AnalyticsEvent, properties: Map<String, Any?>) = trackEvent(event, properties)

    @JvmStatic
    fun track(event: AnalyticsEvent, key: String, value: Any?) = trackEvent(event, key, value)

    /** The user properties sent along with the user's events (experiment variants and the like). */
    private val userProperties = LinkedHashMap<String, Any?>()

    /** Keeps [properties] among the user properties of the tracker. */
    @JvmStatic
    fun updateProperties(properties: Map<String, Any?>) {
        userProperties.putAll(properties)
        Log.d("Analytics", "properties $userProperties user=$userId")
    }

    /** Keeps the user's newsletter opt-in as a user attribute of the tracker. */
    @JvmStatic
    fun onNewsletterOptInChanged(optIn: Boolean) {
        Log.d("Analytics", "newsletter_opt_in=$optIn user=$userId")
    }

    /** Keeps the user's push opt-in as a user attribute of the tracker. */
    @JvmStatic
    fun onPushOptInChanged(optIn: Boolean) {
        Log.d("Analytics", "push_opt_in=$optIn user=$userId")
    }

    /** The order screens' names for [trackEvent]; Braze events go to the same log. */
    val tracker: Analytics get() = this

    /** The app's context, for the Braze SDK. */
    val appContext: Context get() = UserDataManager.instance.context!!

    @JvmStatic
    fun track(event: AnalyticsEvent) = trackEvent(event)

    fun track(event: AnalyticsEvent, properties: Map<String, Any?>) = trackEvent(event, properties)

    @JvmStatic
    fun trackScreen(event: AnalyticsEvent) = trackEvent(event)

    @JvmStatic
    fun trackWithParams(event: AnalyticsEvent, params: Map<String, Any?>) = trackEvent(event, params)

    @JvmStatic
    fun trackEventWithParams(event: AnalyticsEvent, params: Map<String, Any?>) = trackEvent(event, params)

    @JvmStatic
    fun trackEventWithProperty(event: AnalyticsEvent, key: String, value: Any?) = trackEvent(event, key, value)

    @JvmStatic
    fun trackBrazeEvent(event: AnalyticsEvent, params: Map<String, Any?>) = trackEvent(event, params)
}
