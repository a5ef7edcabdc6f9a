/*
 * Forwards focus changes to a search view, picked by a type code fixed at construction. Code 0
 * does nothing, and any other code lets gaining focus turn search on.
 */
package com.adyen.checkout.card;

import app.helpers.AppHelpers;

import android.view.View;
import android.view.ViewGroup;

import com.app.tgtg.customview.DiscoverSearchView;

public final class FocusChangeDispatcher implements View.OnFocusChangeListener {
    public final int kind;
    public final ViewGroup target;

    public FocusChangeDispatcher(ViewGroup group, int type) {
        this.kind = type;
        this.target = group;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int type = this.kind;
        switch (type) {
            case 0:
                // the card form's own handling stays in the payment library
                return;

            default:
                DiscoverSearchView searchView = (DiscoverSearchView) this.target;

                AppHelpers.checkParameterNotNull(searchView, "this$0");
                // Only gaining focus acts. Losing focus leaves the search state as it was.
                if (hasFocus)
                    searchView.setSearchActive(true);
        }
    }
}
