/*
 * Reacts to each card form state. While the fragment has a view, it enables the pay button only
 * for a valid state. It then rebinds the button's click to submit that exact state, together with
 * the card component and the store-card flag.
 */
package app.checkout;

import android.widget.Button;

import androidx.lifecycle.Observer;

import com.adyen.checkout.card.CardComponent;
import com.adyen.checkout.card.CardComponentState;
import databinding.PaymentFormBinding;
import extensions.ClickActions;
import app.helpers.AppHelpers;

// Enables the pay button for a valid card state and binds the card payment action to it.
public final class CardStateObserver implements Observer {
    public final CardComponent cardComponent;
    /**
     * Passed unchanged to the submit action on every emission.
     */
    public final boolean storeCard;
    public final PaymentComponentFragment fragment;

    public CardStateObserver(PaymentComponentFragment paymentComponentFragment, CardComponent cardComponent, boolean storeCard) {
        this.fragment = paymentComponentFragment;
        this.cardComponent = cardComponent;
        this.storeCard = storeCard;
    }

    @Override
    public final void onChanged(Object value) {
        PaymentComponentFragment paymentComponentFragment = this.fragment;
        CardComponent cardComponent = this.cardComponent;
        boolean storeCard = this.storeCard;
        CardComponentState cardComponentState = (CardComponentState) value;
        AppHelpers.checkParameterNotNull(paymentComponentFragment, "this$0");
        AppHelpers.checkParameterNotNull(cardComponent, "$cardComponent");
        // Emissions that arrive while the fragment has no view are ignored, so the binding is only
        // touched while the view exists.
        if (paymentComponentFragment.getView() != null) {
            PaymentFormBinding binding = paymentComponentFragment.binding;
            AppHelpers.requireNotNull(binding);
            binding.btnPay.setEnabled(cardComponentState.isValid());
            PaymentFormBinding binding2 = paymentComponentFragment.binding;
            AppHelpers.requireNotNull(binding2);
            Button button = binding2.btnPay;
            AppHelpers.requireNotNullNamed(button, "binding.btnPay");
            // The click action is replaced on each emission, so a tap submits the most recent
            // state rather than the state seen when the button was first enabled.
            ClickActions.setClickAction(button, new CardPaymentSubmitLambda(paymentComponentFragment, cardComponentState, cardComponent, storeCard));
        }
    }
}
