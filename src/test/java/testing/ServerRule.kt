package testing

import app.feed.DiscoverFeedCache
import app.userdata.ApiClient
import app.userdata.Environment
import app.userdata.UserDataManager
import filter.FilterSettings
import org.junit.rules.ExternalResource
import preferences.AppPreferences
import stubserver.StubServer
import userdata.FilterHolder
import userdata.SearchTracker

/**
 * Starts the server stand-in for one test, points the app's base-URL setting at it and signs the
 * seeded user in, as the app holds a signed-in session.
 */
class ServerRule(private val userId: String? = "1001") : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        DeviceKeyStore.install()
        server = StubServer()
        AppPreferences.appsettings.edit().putString(Environment.BASE_URL_KEY, server.baseUrl).commit()
        ApiClient.instance = null
        // The app's user, settings, search, filters and feed are kept in static objects for the whole run:
        // each test starts as a fresh install, signed out.
        UserDataManager.instance.setUserData(null)
        UserDataManager.instance.userSettings = null
        SearchTracker.instance.updateSearchQuery("")
        FilterHolder.settings = FilterSettings()
        DiscoverFeedCache.instance = DiscoverFeedCache()
        DiscoverFeedCache.lastFetchedAt = 0L
        userId?.let { signIn(it) }
    }

    fun signIn(userId: String) {
        val (access, refresh) = server.issueTokens(userId)
        UserDataManager.instance.setAccessToken(access, refresh, StubServer.TOKEN_SECONDS)
        UserDataManager.instance.setUserData(server.state.users.first { it.userId == userId })
    }

    override fun after() = server.close()
}
