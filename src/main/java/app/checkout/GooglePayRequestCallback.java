/*
 * Handles Braintree's answer on whether Google Pay is ready to pay. When it is ready, it builds a
 * GooglePayRequest whose transaction info takes the total from the ref, marks the price as final
 * and uses the Price's currency. It then hides the loading popup and asks the client to request
 * payment from the fragment's activity. Any other answer reports a payment error. The constructor
 * arguments must come in the order the casts in onResult expect.
 */
package app.checkout;

import androidx.fragment.app.FragmentActivity;
import com.app.tgtg.model.remote.payment.Price;
import com.braintreepayments.api.GooglePayClient;
import com.braintreepayments.api.GooglePayIsReadyToPayCallback;
import com.braintreepayments.api.GooglePayRequest;
import com.google.android.gms.wallet.TransactionInfo;
import app.helpers.AppHelpers;
import app.ui.LoadingPopup;
import kotlin.jvm.internal.Ref;

/**
 * The four untyped fields are read as price ref, price, fragment and Google Pay client.
 */
public final class GooglePayRequestCallback
        implements GooglePayIsReadyToPayCallback {

    /**
     * These are typed Object and cast in onResult, so passing them in the wrong order fails there
     * with a ClassCastException.
     */
    public final Object input;
    public final Object owner;
    public final Object source;
    public final Object target;

    public GooglePayRequestCallback(Object input, Object owner, Object source, Object target) {
        this.input = input;
        this.owner = owner;
        this.source = source;
        this.target = target;
    }

    @Override
    public final void onResult(boolean isReadyToPay, Exception error) {
        // The ref's element is read when the answer arrives, not when the callback is built, so a
        // total changed in the meantime is the one sent; for example a Double 4.5 becomes "4.5".
        Ref.ObjectRef price = (Ref.ObjectRef) input;
        Price priceValue = (Price) owner;
        PaymentComponentFragment paymentFragment = (PaymentComponentFragment) this.source;
        GooglePayClient googlePayClient = (GooglePayClient) target;
        AppHelpers.checkParameterNotNull(price, "$value");
        AppHelpers.checkParameterNotNull(paymentFragment, "this$0");
        AppHelpers.checkParameterNotNull(googlePayClient, "$it");
        if (isReadyToPay) {
            GooglePayRequest request = new GooglePayRequest();
            String currency = priceValue.getCurrency();
            AppHelpers.requireNotNull(currency);
            // The price is sent as the text of the ref's value; 3 is the final-price status.
            request.setTransactionInfo(TransactionInfo.newBuilder()
                    .setTotalPrice(String.valueOf(price.element))
                    .setTotalPriceStatus(3)
                    .setCurrencyCode(currency)
                    .build());
            LoadingPopup loadingPopup = paymentFragment.loadingPopup;
            if (loadingPopup != null) {
                loadingPopup.hide();
            }

            FragmentActivity activity = paymentFragment.requireActivity();
            googlePayClient.requestPayment(activity, request);
            // The error is checked only after requestPayment, so a ready answer that also carries
            // an error both starts the payment and reports the error.
            if (error != null) {
                paymentFragment.onPaymentError();
            }

        } else {
            paymentFragment.onPaymentError();
        }
    }
}
