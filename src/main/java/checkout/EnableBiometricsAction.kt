package checkout

/** "Yes" to biometrics: the token is kept for later purchases and this one is paid with it. */
class EnableBiometricsAction(private val fragment: CheckoutFragment, private val token: String) : () -> Unit {
    override fun invoke() {
        fragment.getViewModel().storeToken(token)
        fragment.continueWithToken(token)
    }
}
