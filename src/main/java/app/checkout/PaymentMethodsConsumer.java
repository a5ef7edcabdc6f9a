/*
 * Consumer with two branches selected by kind. Kind 0 receives Google Pay availability for the
 * pager fragment. When Google Pay is available, it switches to loading, hides the methods list and
 * shows the Google Pay layout. When it is not, it searches the available methods for a preferred
 * non-card one, selects it and styles the preferred buy button for its type, or shows the error
 * text when none is found. Any other kind sets a drawable on the status image and fades it in.
 */
package app.checkout;

import android.animation.Animator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.R;
import com.app.tgtg.customview.PreferredBuyButton;
import com.app.tgtg.model.remote.payment.PaymentMethods;
import com.app.tgtg.model.remote.payment.PaymentType;
import databinding.PaymentMethodsBinding;
import androidx.core.content.ContextCompat;
import functional.Consumer;
import app.helpers.AppHelpers;
import databinding.GooglePayLayoutBinding;
import status.StatusFragment;

import java.util.Iterator;

// Kind 0 reacts to Google Pay availability on the pager fragment, otherwise it fades in a status icon.
public final class PaymentMethodsConsumer implements Consumer {
    public final Object target;
    /**
     * Kind 0 expects the error text String; other kinds expect the Drawable to show.
     */
    public final Object extra;
    public final int kind;

    public PaymentMethodsConsumer(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                PagerFragment pagerFragment = (PagerFragment) this.target;
                String errorText = (String) this.extra;
                Boolean available = (Boolean) value;
                AppHelpers.checkParameterNotNull(pagerFragment, "this$0");
                AppHelpers.checkParameterNotNull(errorText, "$stringNoNumber");
                AppHelpers.requireNotNullNamed(available, "available");
                boolean booleanValue = available;
                // Stays null unless the Google Pay root is found below; only the available branch
                // uses it.
                View view = null;
                if (!booleanValue) {
                    // Without Google Pay, fall back to the first preferred method that is not a credit card.
                    Iterator it = pagerFragment.getPaymentMethodsViewModel().getAvailableMethods().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            // value is reused as the search result, and it is null when no method
                            // matches.
                            value = null;
                            break;
                        }
                        value = it.next();
                        PaymentMethods candidate = (PaymentMethods) value;
                        // The search stops at the first match in list order. Example: with PayPal
                        // not preferred, card preferred and iDEAL preferred, iDEAL is selected.
                        if (candidate.isPreferred() && candidate.getPaymentType() != PaymentType.CREDITCARD) {
                            break;
                        }
                    }
                    PaymentMethods fallbackMethod = (PaymentMethods) value;
                    if (fallbackMethod != null) {
                        PaymentType paymentType = fallbackMethod.getPaymentType();
                        // A matched method without a payment type ends handling with no UI change
                        // and no error shown.
                        if (paymentType != null) {
                            // The fallback becomes the selected method even when the binding or
                            // the button below is missing.
                            pagerFragment.getPaymentMethodsViewModel().selectedMethods = fallbackMethod;
                            PaymentMethodsBinding binding = pagerFragment.binding;
                            // Styling is skipped when the binding or the button is null, but the
                            // list is still hidden and the loading state is still set.
                            if (!(binding == null || binding.preferredButton == null)) {
                                PreferredBuyButton preferredButton = binding.preferredButton;
                                PaymentClickListener paymentClickListener = new PaymentClickListener(pagerFragment);
                                // Each listed type sets background, icon and helper text; IDEAL
                                // instead shows the title and hides the helper. Unlisted types
                                // keep the button's current look but still get the listener and
                                // are made visible.
                                switch (paymentType) {
                                    case PAYPAL:
                                        ((ConstraintLayout) preferredButton.binding.buttonLayout).setBackground(ContextCompat.getDrawable(preferredButton.getContext(), R.drawable.pref_paypal_states));
                                        ((ImageView) preferredButton.binding.iconView).setImageDrawable(ContextCompat.getDrawable(preferredButton.getContext(), R.drawable.paypal_btn_icon));
                                        ((TextView) preferredButton.binding.helperTextView).setText(preferredButton.getContext().getText(R.string.checkout_preferred_helper_text_short));
                                        break;
                                    case IDEAL:
                                        ((ConstraintLayout) preferredButton.binding.buttonLayout).setBackground(ContextCompat.getDrawable(preferredButton.getContext(), R.drawable.pref_ideal_states));
                                        ((ImageView) preferredButton.binding.iconView).setImageDrawable(ContextCompat.getDrawable(preferredButton.getContext(), R.drawable.ideal_btn_icon));
                                        ((TextView) preferredButton.binding.titleTextView).setVisibility(View.VISIBLE);
                                        ((TextView) preferredButton.binding.helperTextView).setVisibility(View.INVISIBLE);
                                        break;
                                    case BCMCMOBILE:
                                        ((ConstraintLayout) preferredButton.binding.buttonLayout).setBackground(ContextCompat.getDrawable(preferredButton.getContext(), R.drawable.pref_bankcontact_states));
                                        ((ImageView) preferredButton.binding.iconView).setImageDrawable(ContextCompat.getDrawable(preferredButton.getContext(), R.drawable.bank_contact_btn_icon));
                                        ((TextView) preferredButton.binding.helperTextView).setText(preferredButton.getContext().getText(R.string.checkout_preferred_helper_text_short));
                                        break;
                                    case BCMCCARD:
                                        ((ConstraintLayout) preferredButton.binding.buttonLayout).setBackground(ContextCompat.getDrawable(preferredButton.getContext(), R.drawable.pref_bankcontact_card_states));
                                        ((ImageView) preferredButton.binding.iconView).setImageDrawable(ContextCompat.getDrawable(preferredButton.getContext(), R.drawable.bancontact_card_btn_icon));
                                        ((TextView) preferredButton.binding.helperTextView).setText(preferredButton.getContext().getText(R.string.checkout_preferred_helper_text_long));
                                        break;
                                    case VIPPS:
                                        ((ConstraintLayout) preferredButton.binding.buttonLayout).setBackground(ContextCompat.getDrawable(preferredButton.getContext(), R.drawable.pref_vipps_states));
                                        ((ImageView) preferredButton.binding.iconView).setImageDrawable(ContextCompat.getDrawable(preferredButton.getContext(), R.drawable.vipps_btn_icon));
                                        ((TextView) preferredButton.binding.helperTextView).setText(preferredButton.getContext().getText(R.string.checkout_preferred_helper_text_short));
                                        break;
                                    case VENMO:
                                        ((ConstraintLayout) preferredButton.binding.buttonLayout).setBackground(ContextCompat.getDrawable(preferredButton.getContext(), R.drawable.pref_venmo_states));
                                        ((ImageView) preferredButton.binding.iconView).setImageDrawable(ContextCompat.getDrawable(preferredButton.getContext(), R.drawable.venmo_btn_icon));
                                        ((TextView) preferredButton.binding.helperTextView).setText(preferredButton.getContext().getText(R.string.checkout_preferred_helper_text_long));
                                        break;
                                    // MBWAY, TWINT and BLIK share the black background and differ
                                    // by icon and, for BLIK, by the shorter helper text.
                                    case MBWAY:
                                        ((ConstraintLayout) preferredButton.binding.buttonLayout).setBackground(ContextCompat.getDrawable(preferredButton.getContext(), R.drawable.pref_black_states));
                                        ((ImageView) preferredButton.binding.iconView).setImageDrawable(ContextCompat.getDrawable(preferredButton.getContext(), R.drawable.mbway_btn_icon));
                                        ((TextView) preferredButton.binding.helperTextView).setText(preferredButton.getContext().getText(R.string.checkout_preferred_helper_text_long));
                                        break;
                                    case TWINT:
                                        ((ConstraintLayout) preferredButton.binding.buttonLayout).setBackground(ContextCompat.getDrawable(preferredButton.getContext(), R.drawable.pref_black_states));
                                        ((ImageView) preferredButton.binding.iconView).setImageDrawable(ContextCompat.getDrawable(preferredButton.getContext(), R.drawable.twint_btn_icon));
                                        ((TextView) preferredButton.binding.helperTextView).setText(preferredButton.getContext().getText(R.string.checkout_preferred_helper_text_long));
                                        break;
                                    case BLIK:
                                        ((ConstraintLayout) preferredButton.binding.buttonLayout).setBackground(ContextCompat.getDrawable(preferredButton.getContext(), R.drawable.pref_black_states));
                                        ((ImageView) preferredButton.binding.iconView).setImageDrawable(ContextCompat.getDrawable(preferredButton.getContext(), R.drawable.blik_btn_icon));
                                        ((TextView) preferredButton.binding.helperTextView).setText(preferredButton.getContext().getText(R.string.checkout_preferred_helper_text_short));
                                        break;
                                    default:
                                        break;
                                }
                                ((ConstraintLayout) preferredButton.binding.buttonLayout).setOnClickListener(paymentClickListener);
                                preferredButton.setVisibility(View.VISIBLE);
                                ((ConstraintLayout) preferredButton.binding.containerLayout).setVisibility(View.VISIBLE);
                            }
                            PaymentMethodsBinding binding2 = pagerFragment.binding;
                            View methodsList = binding2 == null ? null : binding2.methodsList;
                            if (methodsList != null) {
                                methodsList.setVisibility(View.GONE);
                            }
                            // Even with a fallback selected, the fragment shows loading and hides
                            // the content.
                            pagerFragment.setLoadingVisible(true);
                            pagerFragment.setContentVisible(false);
                            return;
                        }
                        return;
                    }
                    // With no preferred non-card method, the content is shown with the error text
                    // instead of loading.
                    pagerFragment.setContentVisible(true);
                    pagerFragment.setLoadingVisible(false);
                    pagerFragment.showGenericError(errorText);
                    return;
                }
                // With Google Pay available, loading is shown, the content and the methods list
                // are hidden and the Google Pay root is shown; each view is skipped when its
                // binding is null.
                pagerFragment.setLoadingVisible(true);
                pagerFragment.setContentVisible(false);
                PaymentMethodsBinding binding3 = pagerFragment.binding;
                View methodsList2 = binding3 == null ? null : binding3.methodsList;
                if (methodsList2 != null) {
                    methodsList2.setVisibility(View.GONE);
                }
                PaymentMethodsBinding binding4 = pagerFragment.binding;
                if (binding4 != null) {
                    GooglePayLayoutBinding googlePayLayout = binding4.googlePayLayout;
                    if (googlePayLayout != null) {
                        view = (RelativeLayout) googlePayLayout.getRoot();
                    }
                }
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                return;
            default:
                StatusFragment statusFragment = (StatusFragment) this.target;
                Drawable drawable = (Drawable) this.extra;
                Animator animator = (Animator) value;
                // The drawable is set before the fade starts, so the icon appears as alpha rises
                // to 1 from whatever alpha the view holds.
                AppHelpers.checkParameterNotNull(statusFragment, "this$0");
                ((ImageView) statusFragment.findView(R.id.imStatus)).setImageDrawable(drawable);
                ((ImageView) statusFragment.findView(R.id.imStatus)).animate().alpha(1.0f);
                return;
        }
    }
}
