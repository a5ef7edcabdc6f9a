package com.adyen.checkout.card;

import app.helpers.AppHelpers;

import android.view.View;
import android.view.ViewGroup;

import com.app.tgtg.customview.DiscoverSearchView;

/**
 * Focus listener shared by two views. Type 0 expects a CardView and any other value a
 * DiscoverSearchView; otherwise the cast throws.
 */
public final class FocusChangeDispatcher implements View.OnFocusChangeListener {
    public final int a;
    public final ViewGroup b;

    public FocusChangeDispatcher(ViewGroup group, int type) {
        this.a = type;
        this.b = group;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int type = this.a;
        switch (type) {
            case 0:
                // the card form's own handling stays in the payment library
                return;

            default:
                DiscoverSearchView searchView = (DiscoverSearchView) this.b;
                int defaultValue = DiscoverSearchView.DEFAULT_VALUE;

                AppHelpers.checkParameterNotNull(searchView, "this$0");
                // Gaining focus turns search on. Losing focus leaves the search state unchanged.
                if (hasFocus)
                    searchView.setSearchActive(true);
        }
    }
}
