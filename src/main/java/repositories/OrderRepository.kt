package repositories

import app.api.ApiService
import app.userdata.UserDataManager
import com.app.tgtg.model.remote.UserData

/** Reaches the backend for the screens that use it. */
class OrderRepository(private val api: ApiService) {

    /** Sends the user's data; the server's answer becomes the stored user. */
    suspend fun updateUser(user: UserData): UserData =
        api.updateUserData(user).also { UserDataManager.instance.setUserData(it) }
}
