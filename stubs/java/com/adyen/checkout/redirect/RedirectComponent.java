/*
 * Stand-in for Adyen's redirect component (a payment service, not part of this build): the step that
 * sends the buyer to their bank and back. No redirect ever returns here, so it reports nothing.
 */
package com.adyen.checkout.redirect;

import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.adyen.checkout.components.ActionComponentData;
import com.adyen.checkout.components.ComponentError;

public final class RedirectComponent {
    private final MutableLiveData<ActionComponentData> data = new MutableLiveData<>();
    private final MutableLiveData<ComponentError> errors = new MutableLiveData<>();

    public void observe(LifecycleOwner owner, Observer<ActionComponentData> observer) {
        data.observe(owner, observer);
    }

    public void observeErrors(LifecycleOwner owner, Observer<ComponentError> observer) {
        errors.observe(owner, observer);
    }

    public void handleIntent(Intent intent) {
    }
}
