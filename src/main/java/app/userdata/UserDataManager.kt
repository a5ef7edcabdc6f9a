/*
 * Keeps the signed-in user's profile, settings, item preferences and tokens in memory. Each getter
 * loads its value lazily from AppPreferences the first time it finds it null, and each setter
 * writes the value back. The JSON-backed user, settings and item preferences are read and written
 * only while context is set; without it, getters fall back to empty defaults and setters change
 * memory alone. loadUserSettings fetches settings from the server and, on a refused session, ends
 * in logoutOnUnauthorized. That method runs removeUser under the mutex to wipe memory,
 * preferences, key store entries and local database rows, then calls logoutCallback. Callers share
 * the instance held by the companion object.
 */
package app.userdata

import android.content.Context

import analytics.Analytics
import app.helpers.TokenRefresher
import app.utils.ClickAndErrorHelpers

import com.app.tgtg.gateway.local.LocalDatabase
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.UserItemPreferences
import com.app.tgtg.model.remote.UserSettings
import com.app.tgtg.services.user.AuthPolling

import filter.CollectionTimeRange
import filter.ItemCategory

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import java.security.KeyStore
import java.security.KeyStoreException
import java.util.Calendar
import java.util.TimeZone

import preferences.AppPreferences

import com.google.firebase.crashlytics.FirebaseCrashlytics

class UserDataManager {

    /**
     * Guards JSON persistence: while it is null, the setters skip storage and the tryRead helpers
     * return null. removeUser also needs it to stop polling and to reach the database.
     */
    @JvmField var context: Context? = null
    @JvmField var userData: UserData? = null
    @JvmField var userSettings: UserSettings? = null
    @JvmField var userItemPreferences: UserItemPreferences? = null
    @JvmField var accessToken: String? = null
    @JvmField var refreshToken: String? = null
    /**
     * Epoch seconds in UTC at which the access token lapses. Only setAccessToken sets it, and only
     * when it is given an expiry.
     */
    @JvmField var accessTokenExpiresAt: Long? = null
    @JvmField var userId: String? = null
    @JvmField var manufacturerListener: ManufacturerListener? = null
    /**
     * Makes logouts from several concurrent unauthorized responses run removeUser and the callback
     * one at a time.
     */
    @JvmField val mutex = Mutex()
    @JvmField var logoutCallback: (() -> Unit)? = null
    /**
     * Hides the panic message once set. Nothing in this class sets it back to false.
     */
    @JvmField var panicDismissed = false

    val currentUser: UserData
        get() {
            // The load runs only while userData is null, so after setUserData(null) the next read
            // reloads from storage. When nothing readable is stored it falls back to
            // emptyUserData, and it also records the id and reports the user to Analytics.
            if (userData == null) {
                val user = tryReadUserFromMemory()
                    ?: UserData.emptyUserData
                userData = user
                userId = user.userId
                Analytics.setUser(user)
            }
            return userData!!
        }

    val currentItemPreferences: UserItemPreferences
        get() {
            if (userItemPreferences == null) {
                userItemPreferences = tryReadUserItemPreferencesFromMemory()
                    ?: UserItemPreferences()
            }
            return userItemPreferences!!
        }

    val currentSettings: UserSettings
        get() {
            if (userSettings == null) {
                userSettings = tryReadUserSettingsFromMemory()
                    ?: UserSettings()
            }
            return userSettings!!
        }

    val currentUserId: String?
        get() {
            // The stored id is preferred. If only the user JSON is stored, the id comes from
            // parsing it through currentUser; with neither stored, the result stays null.
            if (userId == null) {
                if (AppPreferences.settings.getString("currentUserId", null) != null) {
                    userId = AppPreferences.settings.getString("currentUserId", null)
                } else if (AppPreferences.settings.getString("currentUser", null) != null) {
                    userId = currentUser.userId
                }
            }
            return userId
        }

    val isPanicMode: Boolean
        get() {
            if (userSettings == null) {
                // Reading currentSettings fills userSettings from storage or with defaults before
                // the checks below.
                currentSettings
            }

            // For example, a panicMessage of "Down" with panicDismissed false gives true, while an
            // empty message or a dismissed one gives false.
            return userSettings!!.panicMessage != null && userSettings!!.panicMessage!!
                .length > 0 && !panicDismissed
        }

    val isEmailVerificationRequired: Boolean
        get() {
            if (userSettings == null) {
                currentSettings
            }

            // A null verified flag counts as unverified. For example, isUserEmailVerified false
            // requires verification even in panic mode.
            val userEmailVerified =
                userSettings == null || userSettings!!.isUserEmailVerified == true
            val codeVerificationPending =
                userSettings != null && userSettings!!.hasActiveEmailChangeRequest == true && !isPanicMode

            return !userEmailVerified || codeVerificationPending
        }

    val isLoggedIn: Boolean
        get() {
            val id = currentUserId
            // Both null and empty ids count as logged out.
            return !(id == null || id.length == 0)
        }

    fun getAccessToken(): String? {
        // The stored token is loaded once and then served from memory until setAccessToken
        // replaces it.
        if (accessToken == null) {
            if (AppPreferences.settings.getString("accessToken", null) != null) {
                accessToken = AppPreferences.settings.getString("accessToken", null)
            }
        }
        return accessToken
    }

    fun getRefreshToken(): String? {
        if (refreshToken == null) {
            if (AppPreferences.settings.getString("refreshToken", null) != null) {
                refreshToken = AppPreferences.settings.getString("refreshToken", null)
            }
        }
        return refreshToken
    }

    fun setAccessToken(newAccessToken: String?, newRefreshToken: String?, expiresIn: Long?) {
        accessToken = newAccessToken
        refreshToken = newRefreshToken
        // A null token is written as well, which drops the stored key, so stored tokens always
        // match memory.
        AppPreferences.settings.edit().putString("accessToken", newAccessToken).apply()
        AppPreferences.settings.edit().putString("refreshToken", newRefreshToken).apply()
        // Without an expiry, the previous expiry stays in memory and in storage.
        if (expiresIn != null) {
            val expiresInSeconds: Long = expiresIn
            // For example, with the current time at 1000 seconds and expiresIn 3600, the expiry
            // becomes 4600.
            instance.accessTokenExpiresAt = currentTimeSeconds() + expiresInSeconds
            val expiresAt: Long = instance.accessTokenExpiresAt ?: 0L
            AppPreferences.settings.edit().putLong("accessTokenExpiresAtUtc", expiresAt)
                .apply()
        }
    }

    fun setUserData(user: UserData?): UserData? {
        userData = user
        userId = user?.userId
        // When context is null, a non-null user is kept in memory only.
        if (context != null && userData != null) {
            AppPreferences.settings.edit().putString("currentUserId", userData!!.userId)
                .apply()

            val json: String = try {
                userData!!.toJson()
            } catch (ex: Exception) {
                // If serialization fails, the id has already been saved but the old user JSON
                // stays in storage.
                return userData
            }
            AppPreferences.saveCurrentUserJson(json)
        } else if (userData == null) {
            AppPreferences.saveCurrentUserJson(null)
            AppPreferences.settings.edit().putString("currentUserId", null).apply()
        }
        return userData
    }

    fun setUserItemPreferences(pref: UserItemPreferences?) {
        if (pref == null) { return; }
        // A missing or empty category list means every category except the SHOW_ALL entry.
        if (pref.itemCategories == null || pref.itemCategories!!.isEmpty()) {
            pref.itemCategories = ArrayList()
            pref.itemCategories!!.addAll(
                ItemCategory.values().map { it.name })
            pref.itemCategories!!.remove("SHOW_ALL")
        }

        // A missing or empty time range list means every range.
        if (pref.collectionTimeRanges == null || pref.collectionTimeRanges!!.isEmpty()) {
            pref.collectionTimeRanges = ArrayList()
            pref.collectionTimeRanges!!
                .addAll(CollectionTimeRange.values().map { it.name })
        }

        // Until the current user has a stored recommendationPreferencesSaved flag, a disabled
        // preference set is switched back on. The flag key is the user id followed by that suffix,
        // and reading currentUser may load the user from storage.
        if (!AppPreferences.usersettings
                .getBoolean(instance.currentUser.userId + "recommendationPreferencesSaved", false)
            && pref.enabled == false
        ) {
            pref.enabled = true
        }

        userItemPreferences = pref
        if (context != null) {
            val json: String = try {
                pref.toJson()
            } catch (ex: Exception) {
                return
            }

            // On a serialization failure the new preferences stay in memory and the stored JSON is
            // left unchanged.
            AppPreferences.settings.edit().putString("userItemPreferencesJson", json).apply()
        }
    }

    fun setUserSettings(settings: UserSettings?) {
        val oldSettings = userSettings
        // Notify the listener only when the manufacturer items flag actually changes
        if (oldSettings != null &&
            !(settings != null && oldSettings.showManufacturerItems == settings.showManufacturerItems)
            && manufacturerListener != null && settings != null
        ) {
            manufacturerListener?.onShowManufacturerItemsChanged(settings.showManufacturerItems)
        }

        // Setting null clears memory only. The stored JSON stays until removeUser clears all
        // settings.
        userSettings = settings
        if (context != null && userSettings != null) {
            val json: String = try {
                userSettings!!.toJson()
            } catch (ex: Exception) {
                return
            }

            AppPreferences.settings.edit().putString("userSettingsJson", json).apply()
        }
    }

    /**
     * Fetches the signed-in user's settings from the server. A refused session is renewed once; when
     * its refresh is refused too, the user is signed out. Other failures keep the stored settings.
     */
    suspend fun loadUserSettings(renew: Boolean = true) {
        try {
            // A successful fetch goes through setUserSettings, so the manufacturer listener and
            // storage are updated as usual.
            setUserSettings(ApiClient.getInstance().service.getUserSettings())
        } catch (e: Exception) {
            // Only an HTTP 401 leads to renewal or logout. Any other failure returns silently.
            if (!ClickAndErrorHelpers.isHttpError(e, 401)) return
            // renew is false on the retry, so a second 401 logs out instead of refreshing again. A
            // refresh that throws counts as refused.
            if (renew && runCatching { TokenRefresher.refresh() }.getOrDefault(false)) loadUserSettings(false)
            else logoutOnUnauthorized()
        }
    }

    private fun tryReadUserFromMemory(): UserData? {
        if (context == null) {
            return null
        }

        // A missing key returns null, and a parse failure below also returns null, so currentUser
        // falls back to empty data.
        val json: String =
            (AppPreferences.settings.getString("currentUser", null)
                ?: return null)
        return try {
            UserData.fromJson(json)
        } catch (ex: Exception) {
            null
        }
    }

    private fun tryReadUserItemPreferencesFromMemory(): UserItemPreferences? {
        if (context == null) {
            return null
        }

        val json: String =
            (AppPreferences.settings.getString("userItemPreferencesJson", null)
                ?: return null)
        return try {
            UserItemPreferences.fromJson(json)
        } catch (ex: Exception) {
            null
        }
    }

    private fun tryReadUserSettingsFromMemory(): UserSettings? {
        if (context == null) {
            return null
        }

        val json: String =
            (AppPreferences.settings.getString("userSettingsJson", null)
                ?: return null)
        return try {
            UserSettings.fromJson(json)
        } catch (ex: Exception) {
            null
        }
    }

    suspend fun logoutOnUnauthorized(): Unit? {
        // The result is null when no logoutCallback is set.
        return mutex.withLock {
            removeUser()
            logoutCallback?.invoke()
        }
    }

    fun removeUser() {
        val pollingContext = context
        if (pollingContext != null) {
            // Polling is stopped first, before the tokens it might use are cleared.
            AuthPolling.stop(pollingContext)
        }

        AppPreferences.setSessionValue("")
        // Each of these setters writes null to its stored key, so memory and preferences are
        // emptied together.
        setUserData(null)
        setUserSettings(null)
        setAccessToken(null, null, null)

        AppPreferences.clearSession()

        // Loading with null opens the Android key store, and every alias listed in preferences has
        // its key deleted there. A failed delete is skipped so the remaining aliases are still
        // removed.
        val keyStore: KeyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)

        for (itemId: String in AppPreferences.getKeyAliases()) {
            try {
                keyStore.deleteEntry(itemId)
            } catch (ex: KeyStoreException) {
            }
        }
        manufacturerListener = null

        val dbContext = context
        if (dbContext != null) {
            val db: LocalDatabase = LocalDatabase.getInstance(dbContext)
            // Clears the stored database entries in the background, ignoring failures
            GlobalScope.launch {
                try {
                    db.cacheDao().clearAll()
                    for (alias in AppPreferences.getKeyAliases()) {
                        db.keyAliasDao().deleteByAlias(alias)
                    }
                } catch (ex: Throwable) {
                }
            }
        }

        if (AppPreferences.getTrackingSettings().enabled) {
            FirebaseCrashlytics.getInstance().setUserId("")
        }

        // Clearing every setting comes last, after all the steps above have read what they need
        // from it.
        AppPreferences.settings.edit().clear().apply()
    }

    private fun currentTimeSeconds(): Long {
        val timeZone = TimeZone.getTimeZone("UTC")
        // timeInMillis is the epoch offset whatever the time zone, so dividing by 1000 gives whole
        // epoch seconds.
        return Calendar.getInstance(timeZone).timeInMillis / 1000
    }

    companion object {
        @JvmField
        val instance = UserDataManager()
    }
}
