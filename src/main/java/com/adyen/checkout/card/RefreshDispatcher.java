package com.adyen.checkout.card;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.favorites.FragmentFavorites;

/**
 * Shared pull-to-refresh listener; {@code kind} selects the screen {@code target} is.
 * Kind 2: FragmentFavorites, which loads its list again from the first page.
 */
public final class RefreshDispatcher implements SwipeRefreshLayout.OnRefreshListener {
    public final Object target;
    public final int kind;

    public RefreshDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        switch (kind) {
            case 2:
                ((FragmentFavorites) target).refresh();
                break;
        }
    }
}
