package network

/** The outcome of one backend call: SUCCESS with its data, or ERROR with what was thrown. */
class ApiResult<out T>(val status: ApiStatus, val data: T?, val error: Throwable?) {
    companion object {
        /** Runs [call] and wraps its result or its failure. */
        suspend fun <T> of(call: suspend () -> T?): ApiResult<T> = try {
            ApiResult(ApiStatus.SUCCESS, call(), null)
        } catch (e: Exception) {
            ApiResult(ApiStatus.ERROR, null, e)
        }
    }
}
