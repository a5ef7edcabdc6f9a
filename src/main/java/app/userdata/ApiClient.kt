package app.userdata

import app.api.ApiService
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The backend's client: Retrofit over OkHttp at the environment's base URL. An [authorized]
 * client sends the user's access token, except on calls that carry the "withoutAuthorization"
 * header, which is never sent on.
 */
class ApiClient(private val authorized: Boolean) {

    @JvmField
    val service: ApiService = Retrofit.Builder()
        .baseUrl(Environment.instance!!.baseUrl)
        .client(OkHttpClient.Builder().addInterceptor(::authorize).build())
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()
        .create(ApiService::class.java)

    private fun authorize(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder().removeHeader(WITHOUT_AUTHORIZATION)
        val token = UserDataManager.instance.getAccessToken()
        if (authorized && request.header(WITHOUT_AUTHORIZATION) == null && token != null) {
            builder.header("Authorization", "Bearer $token")
        }
        return chain.proceed(builder.build())
    }

    companion object {
        private const val WITHOUT_AUTHORIZATION = "withoutAuthorization"

        @JvmField
        val json = Json { ignoreUnknownKeys = true; explicitNulls = false }

        @JvmField
        var instance: ApiClient? = null

        /** The shared authorized client, made on first use. */
        @JvmStatic
        fun getInstance(): ApiClient = instance ?: ApiClient(true).also { instance = it }
    }
}
