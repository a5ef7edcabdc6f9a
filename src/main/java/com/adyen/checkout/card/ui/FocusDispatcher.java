package com.adyen.checkout.card.ui;

import android.view.View;

import com.app.tgtg.activities.login.email.EmailAccessActivity;

import app.locationpicker.LocationPickerController;

/**
 * Shared focus listener; {@code kind} selects the screen {@code target} is.
 * Kind 1: the location picker's search field, which shows its results (or the hint) when focused.
 * Kind 2: EmailAccessActivity's email field, whose error is cleared when it gets the focus again.
 */
public final class FocusDispatcher implements View.OnFocusChangeListener {
    public final Object target;
    public final int kind;

    public FocusDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 1: {
                final LocationPickerController picker = (LocationPickerController) target;
                picker.onSearchFocusChanged(hasFocus);
                break;
            }
            case 2: {
                final EmailAccessActivity activity = (EmailAccessActivity) target;
                if (hasFocus) {
                    activity.showEmailError(false);
                }
                break;
            }
        }
    }
}
