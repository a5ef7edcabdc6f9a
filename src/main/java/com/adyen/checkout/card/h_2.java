package com.adyen.checkout.card;

import android.view.View;

/**
 * Focus listener for a CardView. Type 0 routes to one static handler and any other type to a
 * second one.
 */
public final class h_2 implements View.OnFocusChangeListener {

    public final CardView b;
    public final int a;

    public h_2(CardView cardView, int type) {
        this.a = type;
        this.b = cardView;

    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        int type = this.a;
        switch (type) {
            case 0:
                CardView.j(b, v, hasFocus);
                break;

            default:
                CardView.o(b, v, hasFocus);
        }
    }
}
