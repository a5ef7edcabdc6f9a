package repositories

import app.api.ApiService
import app.userdata.UserDataManager
import com.app.tgtg.model.remote.UserData

/** Reaches the backend for the screens that use it. */
class OrderRepository(private val api: ApiService) {
    /** Sends [user] to the server and keeps the server's copy as the signed-in user. */
    suspend fun syncUserData(user: UserData): UserData =
        api.updateUserData(user).also { UserDataManager.instance.setUserData(it) }
}
