package auth

import android.content.Context
import app.userdata.UserDataManager
import com.app.tgtg.model.remote.RefreshTokenResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import retrofit2.HttpException
import retrofit2.Response

/**
 * After a 401, takes the answer of the token refresh: new tokens are stored and the call that
 * failed runs again; a refused refresh signs the user out and fails with the refusal.
 */
class TokenRefreshHandler(
    private val toBeResumed: Single<*>,
    private val context: Context
) : Function<Response<RefreshTokenResult>, SingleSource<*>> {
    override fun apply(response: Response<RefreshTokenResult>): SingleSource<*> {
        val result = response.body()
        if (!response.isSuccessful || result == null) {
            UserDataManager.instance.removeUser()
            return Single.error<Any>(HttpException(response))
        }
        UserDataManager.instance.setAccessToken(result.accessToken, result.refreshToken, result.expiresIn)
        return toBeResumed
    }
}
