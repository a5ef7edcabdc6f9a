/*
 * Forwards a checkbox's checked state to a consent view, picked by a type code fixed at
 * construction. Code 0 does nothing, and any other code passes the new state to the target.
 */
package com.adyen.checkout.card;

import app.helpers.AppHelpers;

import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.app.tgtg.activities.login.terms.TermsConsentView;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final ViewGroup target;

    public CheckedChangeDispatcher(ViewGroup group, int type) {
        this.kind = type;
        this.target = group;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int type = this.kind;
        switch (type) {
            case 0:
                // the card form's own handling stays in the payment library
                return;

            // Any code other than 0 lands here, so the target must be a TermsConsentView. Both
            // checking and unchecking are passed through as true or false.
            default:
                TermsConsentView consentView = (TermsConsentView) this.target;

                AppHelpers.checkParameterNotNull(consentView, "this$0");
                consentView.setTermsAccepted(isChecked);
        }
    }
}
