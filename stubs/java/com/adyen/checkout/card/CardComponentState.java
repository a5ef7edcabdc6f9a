/* Stand-in for Adyen's card component (a payment service, not part of this build): the card form's state. */
package com.adyen.checkout.card;

import com.adyen.checkout.components.GenericComponentState;
import com.adyen.checkout.components.model.payments.request.PaymentComponentData;
import com.adyen.checkout.components.model.payments.request.PaymentMethodDetails;

public class CardComponentState extends GenericComponentState<PaymentMethodDetails> {
    public CardComponentState(PaymentComponentData<PaymentMethodDetails> data, boolean valid) {
        super(data, valid);
    }
}
