/*
 * Stand-in for Adyen's BLIK component (a payment service, not part of this build): no BLIK code can
 * be entered here, so the form it reports is never valid and no BLIK payment completes.
 */
package com.adyen.checkout.blik;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.adyen.checkout.components.GenericComponentState;
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;
import com.adyen.checkout.components.model.payments.request.PaymentComponentData;
import com.adyen.checkout.components.model.payments.request.PaymentMethodDetails;

public final class BlikComponent {
    public static final Provider PROVIDER = new Provider();

    private final MutableLiveData<GenericComponentState<PaymentMethodDetails>> state = new MutableLiveData<>();

    public void observe(LifecycleOwner owner, Observer<GenericComponentState<PaymentMethodDetails>> observer) {
        state.observe(owner, observer);
        state.setValue(new GenericComponentState<>(new PaymentComponentData<>(new PaymentMethodDetails("blik")), false));
    }

    public static final class Provider {
        public BlikComponent get(Fragment owner, PaymentMethod paymentMethod) {
            return new BlikComponent();
        }
    }
}
