/*
 * Receives the Google Pay availability result. When Google Pay is available, it stores the payment
 * methods given at construction as the fragment's selected methods. In both cases it then passes
 * the result as a Boolean to the consumer, which decides what to show.
 */
package app.checkout;

import com.adyen.checkout.components.ComponentAvailableCallback;
import com.adyen.checkout.components.base.Configuration;
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;
import com.adyen.checkout.googlepay.GooglePayConfiguration;
import com.app.tgtg.model.remote.payment.PaymentMethods;
import functional.Consumer;
import app.helpers.AppHelpers;

// Selects the given payment methods when Google Pay is available and reports the result to the consumer.
public final class GooglePayAvailabilityCallback implements ComponentAvailableCallback {
    public final Consumer googlePayConsumer;
    public final PagerFragment fragment;
    public final PaymentMethods paymentMethods;

    public GooglePayAvailabilityCallback(PagerFragment pagerFragment, PaymentMethods paymentMethods, Consumer consumer) {
        this.fragment = pagerFragment;
        this.paymentMethods = paymentMethods;
        this.googlePayConsumer = consumer;
    }

    @Override
    public final void onAvailabilityResult(boolean available, PaymentMethod paymentMethod, Configuration configuration) {
        PagerFragment pagerFragment = this.fragment;
        PaymentMethods paymentMethods = this.paymentMethods;
        Consumer consumer = this.googlePayConsumer;
        GooglePayConfiguration googlePayConfiguration = (GooglePayConfiguration) configuration;
        AppHelpers.checkParameterNotNull(pagerFragment, "this$0");
        AppHelpers.checkParameterNotNull(consumer, "$googlePayConsumer");
        AppHelpers.checkParameterNotNull(paymentMethod, "$noName_1");
        // An unavailable result leaves the current selection untouched; the consumer receives
        // false and handles the fallback.
        if (available) {
            pagerFragment.getPaymentMethodsViewModel().selectedMethods = paymentMethods;
        }
        // The consumer is called after the selection is stored, so with true it can read the new
        // selection.
        consumer.accept(Boolean.valueOf(available));
    }
}
