package checkout

/** A screen hosting the embedded payment. */
interface CheckoutCallbacks {
    /** Closes the embedded payment, if it is shown. */
    fun dismissPayment()
}
