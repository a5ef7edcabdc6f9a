package app.userdata

import preferences.AppPreferences

/**
 * The backend the app talks to. Its base URL is a setting (appsettings [BASE_URL_KEY]); without
 * it the app talks to a server on this machine.
 */
class Environment {
    val baseUrl: String
        get() = AppPreferences.appsettings.getString(BASE_URL_KEY, null) ?: "http://localhost:8080/"

    companion object {
        const val BASE_URL_KEY = "environmentBaseUrl"

        @JvmField
        var instance: Environment? = Environment()
    }
}
