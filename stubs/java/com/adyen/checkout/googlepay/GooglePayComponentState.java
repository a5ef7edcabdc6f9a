/* Stand-in for Adyen's Google Pay component (a payment service, not part of this build): the Google Pay form's state. */
package com.adyen.checkout.googlepay;

import com.adyen.checkout.components.GenericComponentState;
import com.adyen.checkout.components.model.payments.request.PaymentComponentData;
import com.adyen.checkout.components.model.payments.request.PaymentMethodDetails;

public class GooglePayComponentState extends GenericComponentState<PaymentMethodDetails> {
    public GooglePayComponentState(PaymentComponentData<PaymentMethodDetails> data, boolean valid) {
        super(data, valid);
    }
}
