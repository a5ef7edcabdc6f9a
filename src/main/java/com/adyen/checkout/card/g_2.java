package com.adyen.checkout.card;

import android.view.View;

/**
 * Focus listener for a CardView. Type 0 routes to one static handler and any other type to a
 * second one.
 */
public final class g_2 implements View.OnFocusChangeListener {

    public final CardView b;
    public final int a;

    public g_2(CardView cardView, int type) {
        this.a = type;
        this.b = cardView;

    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        int type = this.a;
        switch (type) {
            case 0:
                CardView.a(b, v, hasFocus);
                break;

            default:
                CardView.c(b, v, hasFocus);
        }
    }
}
