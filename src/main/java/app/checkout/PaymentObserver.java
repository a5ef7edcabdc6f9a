/*
 * Forwards payment-component state changes into CheckoutFragment, with id choosing how the value
 * is read: id 0 treats it as a Google Pay state, any other id as a generic component state. A
 * valid Google Pay state is serialized to JSON and sent with the selected payment type's name
 * through authorize, followed by onPaymentSubmitted. A generic state only updates the form while
 * the fragment's view exists: it sets the pay button's enabled flag from validity, sets the
 * PaymentType.MBWAY title with the formatted price, refreshes the pay button and binds it to
 * submit that state.
 */
package app.checkout;

import android.widget.Button;

import androidx.lifecycle.Observer;

import app.helpers.AppHelpers;

import com.adyen.checkout.components.GenericComponentState;
import com.adyen.checkout.components.model.payments.request.PaymentMethodDetails;
import com.adyen.checkout.core.model.ModelObject;
import com.adyen.checkout.googlepay.GooglePayComponentState;
import com.app.tgtg.model.remote.order.AuthorizationPayload;
import com.app.tgtg.model.remote.payment.PaymentMethods;
import com.app.tgtg.model.remote.payment.PaymentType;

import databinding.PaymentFormBinding;

import extensions.ClickActions;

import formatting.PriceFormatter;

/**
 * Values arrive as Object and are cast by id, so this observer must be registered on LiveData of
 * the matching state type or the cast throws ClassCastException.
 */
public final class PaymentObserver implements Observer {
    public final int id;
    public final CheckoutFragment fragment;

    public PaymentObserver(CheckoutFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        CheckoutFragment checkoutFragment;
        String paymentJson;
        switch (this.id) {
            case 0:
                checkoutFragment = this.fragment;
                GooglePayComponentState googlePayComponentState = (GooglePayComponentState) value;
                CheckoutFragment.Companion companion = CheckoutFragment.INSTANCE;
                AppHelpers.checkParameterNotNull(checkoutFragment, "this$0");
                // A null or invalid Google Pay state returns without touching the fragment, so
                // authorization starts only once the component reports valid data.
                if (googlePayComponentState != null && googlePayComponentState.isValid()) {
                    ModelObject.Serializer<PaymentMethodDetails> serializer = PaymentMethodDetails.SERIALIZER;
                    PaymentMethodDetails methodDetails = googlePayComponentState.getData().getPaymentMethod();
                    AppHelpers.requireNotNull(methodDetails);
                    // The payment method details become a JSON string through the Adyen
                    // serializer; that string is the payload the authorization carries.
                    paymentJson = serializer.serialize(methodDetails).toString();
                    AppHelpers.requireNotNullNamed(paymentJson, "SERIALIZER.serialize(it.\u2026              .toString()");
                    // The view model must already hold a selected method with a payment type; a
                    // null method or type fails these checks before authorize is called.
                    PaymentMethods paymentMethod = checkoutFragment.getViewModel().getSelectedPaymentMethod();
                    AppHelpers.requireNotNull(paymentMethod);
                    PaymentType paymentType = paymentMethod.getPaymentType();
                    AppHelpers.requireNotNull(paymentType);
                    String paymentMethodType = paymentType.name();
                    // The payload pairs the selected type's enum name with the label
                    // "adyenAuthorizationPayload" and the JSON; authorize runs before
                    // onPaymentSubmitted.
                    checkoutFragment.authorize(new AuthorizationPayload(null, null, false, paymentMethodType, "adyenAuthorizationPayload", paymentJson, null, null, null, null, null));
                    checkoutFragment.onPaymentSubmitted();
                    return;
                }
                return;
            default:
                checkoutFragment = this.fragment;
                GenericComponentState genericComponentState = (GenericComponentState) value;
                CheckoutFragment.Companion companion2 = CheckoutFragment.INSTANCE;
                AppHelpers.checkParameterNotNull(checkoutFragment, "this$0");
                // Without a view the binding is not read, so changes that arrive after the view is
                // gone are dropped.
                if (checkoutFragment.getView() != null) {
                    PaymentFormBinding binding = checkoutFragment.binding;
                    AppHelpers.requireNotNull(binding);
                    binding.btnPay.setEnabled(genericComponentState.isValid());
                    checkoutFragment.updateTitle(PaymentType.MBWAY.getTitleResId(), PriceFormatter.formatPrice(checkoutFragment.getPrice(), 1));
                    checkoutFragment.updatePayButton();
                    PaymentFormBinding binding2 = checkoutFragment.binding;
                    AppHelpers.requireNotNull(binding2);
                    Button payButton = binding2.btnPay;
                    AppHelpers.requireNotNullNamed(payButton, "binding.btnPay");
                    // Each change installs a fresh submit action holding this state, so a tap
                    // submits the state from the latest change.
                    MbWayPaySubmitAction submitAction = new MbWayPaySubmitAction(checkoutFragment, genericComponentState);
                    ClickActions.setClickAction(payButton, submitAction);
                    return;
                }
                return;
        }
    }
}
