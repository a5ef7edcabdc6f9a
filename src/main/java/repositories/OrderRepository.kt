package repositories

import app.api.ApiService
import app.userdata.UserDataManager
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.privacy.DeleteUserRequest
import com.app.tgtg.model.remote.privacy.ExportUserRequest
import com.app.tgtg.model.remote.user.response.Co2eSavedResponse
import com.app.tgtg.model.remote.user.response.Impact
import com.app.tgtg.model.remote.user.response.MoneySavedResponse

/** Reaches the backend for the screens that use it. */
class OrderRepository(private val api: ApiService) {

    private val userId: String get() = UserDataManager.instance.currentUserId ?: ""

    /** The signed-in user's totals: bags, money and CO2e saved. */
    suspend fun getImpact(): Impact = api.getImpact(userId)

    /** The money saved in total and month by month. */
    suspend fun fetchTelvaRex(): MoneySavedResponse = api.getTelvaRex(userId)

    /** The CO2e saved with its everyday equivalents. */
    suspend fun getDranoNia(): Co2eSavedResponse = api.getDranoNia(userId)

    /** Sends the user's data; the server's answer becomes the stored user. */
    suspend fun updateUser(user: UserData): UserData =
        api.updateUserData(user).also { UserDataManager.instance.setUserData(it) }

    /** Asks the server to send the user's data to [email]. */
    suspend fun exportUserData(email: String?) = api.exportUserData(userId, ExportUserRequest(email))

    /** Asks the server to delete the user's account. */
    suspend fun deleteUser(email: String?) = api.deleteUser(userId, DeleteUserRequest(email))
}
