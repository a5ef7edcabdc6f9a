package app.checkout

import android.app.Activity
import com.adyen.checkout.components.ComponentAvailableCallback
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.adyen.checkout.googlepay.GooglePayComponent
import com.adyen.checkout.googlepay.GooglePayConfiguration

/** Asks Adyen whether Google Pay can be used from [activity]; [callback] gets the answer. */
@Suppress("UNCHECKED_CAST")
internal fun checkGooglePay(activity: Activity, callback: ComponentAvailableCallback<*>) {
    val googlePay = PaymentMethod()
    googlePay.type = "googlepay"
    GooglePayComponent.PROVIDER.isAvailable(activity.application, googlePay, GooglePayConfiguration(),
        callback as ComponentAvailableCallback<GooglePayConfiguration>)
}
