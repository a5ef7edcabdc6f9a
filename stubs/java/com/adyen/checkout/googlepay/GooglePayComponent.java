/*
 * Stand-in for Adyen's Google Pay component (a payment service, not part of this build): Google Pay
 * is never available here unless a test sets {@link #available}, and its payment screen never
 * completes a payment.
 */
package com.adyen.checkout.googlepay;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.adyen.checkout.components.ComponentAvailableCallback;
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;

public final class GooglePayComponent {
    public static boolean available = false;

    public static final Provider PROVIDER = new Provider();

    public void startGooglePayScreen(Activity activity, int requestCode) {
    }

    public static final class Provider {
        public void isAvailable(Application application, PaymentMethod paymentMethod, GooglePayConfiguration configuration,
                                ComponentAvailableCallback<GooglePayConfiguration> callback) {
            callback.onAvailabilityResult(available, paymentMethod, configuration);
        }

        public GooglePayComponent get(FragmentActivity owner, PaymentMethod paymentMethod, GooglePayConfiguration configuration) {
            return new GooglePayComponent();
        }
    }
}
