/*
 * Handles two payment callbacks for the fragment, chosen by caseId. Case 0 takes the details
 * returned by an Adyen action. If the view model has no payment id, it restores one from the
 * stored session. It then resets the payment state, cancels the running payment job and submits an
 * additional authorization through the payment view model. Any other caseId follows a generic
 * component state, enabling the pay button when the state is valid and binding it to a BLIK submit
 * for that state.
 */
package app.checkout;

import android.widget.Button;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.adyen.checkout.components.ActionComponentData;
import com.adyen.checkout.components.GenericComponentState;
import com.app.tgtg.R;
import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel;
import com.app.tgtg.model.remote.order.AuthorizationPayload;
import kotlinx.coroutines.Job;
import java.util.concurrent.CancellationException;
import databinding.PaymentFormBinding;
import extensions.ClickActions;
import app.helpers.AppHelpers;
import preferences.AppPreferences;
import session.PaymentSession;
import app.ui.LoadingPopup;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

// Case 0 handles Adyen action results, any other case handles generic component state changes.
public final class CheckoutStateObserver implements Observer {
    /**
     * 0 selects action-result handling; every other value selects component-state handling.
     */
    public final int caseId;
    public final PaymentComponentFragment fragment;

    public CheckoutStateObserver(PaymentComponentFragment paymentComponentFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = paymentComponentFragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (caseId) {
            case 0:
                PaymentComponentFragment paymentComponentFragment = this.fragment;
                ActionComponentData actionComponentData = (ActionComponentData) value;
                AppHelpers.checkParameterNotNull(paymentComponentFragment, "this$0");
                // Without a payment id in the view model, the id has to come from the saved
                // session before anything can be submitted.
                if (paymentComponentFragment.getPaymentViewModel().getPaymentId() == null) {
                    AppPreferences appPreferences = AppPreferences.INSTANCE;
                    // A stored payment session can only be resumed within 12 minutes of its creation.
                    if (appPreferences.getPaymentSession().getCreatedAt() == 0 || System.currentTimeMillis() - appPreferences.getPaymentSession().getCreatedAt() >= TimeUnit.MINUTES.toMillis(12)) {
                        LoadingPopup loadingPopup = paymentComponentFragment.loadingPopup;
                        if (loadingPopup != null) {
                            loadingPopup.hide();
                        }
                        Toast.makeText(paymentComponentFragment.requireContext(), R.string.generic_err_undefined_error, Toast.LENGTH_SHORT).show();
                        // On this failure nothing is submitted and the payment state is not reset.
                        return;
                    }
                    PaymentSession paymentSession = appPreferences.getPaymentSession();
                    PaymentViewModel sessionViewModel = paymentComponentFragment.getPaymentViewModel();
                    String sessionPaymentId = paymentSession.getPaymentId();
                    Objects.requireNonNull(sessionViewModel);
                    AppHelpers.checkParameterNotNull(sessionPaymentId, "id");
                    // The session's id is stored under paymentId; getPaymentId below must then
                    // return non-null, or requireNotNull fails.
                    sessionViewModel.savedStateHandle.set("paymentId", sessionPaymentId);
                }
                paymentComponentFragment.resetPaymentState();
                Job coroutineJob = paymentComponentFragment.getPaymentViewModel().getPaymentJob();
                if (coroutineJob != null) {
                    // Any earlier payment job is cancelled before submitPayment is called.
                    coroutineJob.cancel((CancellationException) null);
                }
                PaymentViewModel paymentViewModel = paymentComponentFragment.getPaymentViewModel();
                String paymentId = paymentComponentFragment.getPaymentViewModel().getPaymentId();
                AppHelpers.requireNotNull(paymentId);
                // String.valueOf gives the details object's string form, and the text null when
                // details is null.
                String details = String.valueOf(actionComponentData.getDetails());
                String paymentData = actionComponentData.getPaymentData();
                boolean guestCheckout = paymentComponentFragment.getPaymentViewModel().guestCheckout;
                // Only the guest flag, the payload type, the details and the payment data are set;
                // the other arguments are null.
                AuthorizationPayload authorizationPayload = new AuthorizationPayload(null, null, guestCheckout, null, "adyenAdditionalAuthorizationPayload", null, details, paymentData, null, null, null);
                paymentViewModel.submitPayment(paymentId, "ADYEN", authorizationPayload);
                return;
            default:
                PaymentComponentFragment paymentComponentFragment2 = this.fragment;
                GenericComponentState genericComponentState = (GenericComponentState) value;
                AppHelpers.checkParameterNotNull(paymentComponentFragment2, "this$0");
                // Ignored when the fragment has no view; the click action is rebound on each
                // state, so a tap submits the latest state.
                if (paymentComponentFragment2.getView() != null) {
                    PaymentFormBinding binding = paymentComponentFragment2.binding;
                    AppHelpers.requireNotNull(binding);
                    binding.btnPay.setEnabled(genericComponentState.isValid());
                    PaymentFormBinding binding2 = paymentComponentFragment2.binding;
                    AppHelpers.requireNotNull(binding2);
                    Button button = binding2.btnPay;
                    AppHelpers.requireNotNullNamed(button, "binding.btnPay");
                    ClickActions.setClickAction(button, new BlikPaymentSubmitLambda(paymentComponentFragment2, genericComponentState));
                    return;
                }
                return;
        }
    }
}
