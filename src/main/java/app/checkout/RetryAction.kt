package app.checkout

/** The generic error's OK: loads the payment methods again. */
class RetryAction(private val fragment: PagerFragment) : () -> Unit {
    override fun invoke() = fragment.getPaymentMethodsViewModel().refresh()
}
