/*
 * Reads two device identifiers that Google Play services provide: the Firebase messaging token and
 * the advertising id. Each call stands alone, shares no state, and returns null when the
 * identifier is unavailable or not allowed.
 */
package app.userdata

import android.content.Context

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import preferences.AppPreferences

object PlatformManager {

    suspend fun getFirebaseToken(): String? = withContext(Dispatchers.IO) {
        var result: String? = null
        // The token is requested only when this flag was stored as true. Otherwise the result
        // stays null.
        if (AppPreferences.appsettings.getBoolean("_googlePlayAvailable", false)) {
            // Tasks.await blocks until the token task finishes and throws if the task fails, which
            // is why this runs on the IO dispatcher.
            result = Tasks.await(FirebaseMessaging.getInstance().getToken())
        }
        result
    }

    fun getAdvertisingId(context: Context, limitAdTracking: Boolean): String? {
        return try {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            // The id is withheld only when the caller asks to honour the limit and the user has
            // enabled it.
            if (limitAdTracking && adInfo.isLimitAdTrackingEnabled()) {
                null
            } else {
                adInfo.id
            }
        } catch (unused: Exception) {
            null
        }
    }
}
