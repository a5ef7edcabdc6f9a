/*
 * Stand-in for Adyen's card component (a payment service, not part of this build): no card can be
 * entered here, so the form it reports is never valid and no card payment completes.
 */
package com.adyen.checkout.card;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;
import com.adyen.checkout.components.model.payments.request.PaymentComponentData;
import com.adyen.checkout.components.model.payments.request.PaymentMethodDetails;

public final class CardComponent {
    public static final Provider PROVIDER = new Provider();

    private final MutableLiveData<CardComponentState> state = new MutableLiveData<>();

    public void observe(LifecycleOwner owner, Observer<CardComponentState> observer) {
        state.observe(owner, observer);
        state.setValue(new CardComponentState(new PaymentComponentData<>(new PaymentMethodDetails("scheme")), false));
    }

    public static final class Provider {
        public CardComponent get(Fragment owner, PaymentMethod paymentMethod, CardConfiguration configuration) {
            return new CardComponent();
        }
    }
}
