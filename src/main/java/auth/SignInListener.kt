package auth

/** Hears how a Google or Facebook sign-in ended. */
interface SignInListener {
    fun onSuccess(token: String?)

    fun onCancel()

    fun onFailure()
}
