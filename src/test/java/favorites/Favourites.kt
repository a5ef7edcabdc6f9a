package favorites

import preferences.AppPreferences
import stubserver.StubServer

/**
 * Makes [count] items, copies of the first seeded one, the signed-in user's favourites, and sets the
 * user's location next to them; returns their ids.
 */
fun favourites(server: StubServer, count: Int): List<String> {
    AppPreferences.setLocationName("Selected location")
    AppPreferences.setLocation(55.676, 12.568)
    val base = server.state.items[0]
    val ids = (1..count).map { "f-$it" }
    ids.forEach { server.state.items += base.copy(information = base.information.copy(itemId = it, name = "Bag $it")) }
    server.state.favorites["1001"] = ids.toMutableList()
    return ids
}
