package checkout

/** "No" to biometrics: the payment goes on without the token. */
class DeclineBiometricsAction(private val fragment: CheckoutFragment, private val token: String) : () -> Unit {
    override fun invoke() = fragment.continueWithoutToken()
}
