package com.adyen.checkout.bcmc;

import android.view.View;

import app.insets.InsetsObserver;

import app.favorites.FragmentFavorites;
import com.app.tgtg.activities.login.LoginActivity;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Shared consumer of a screen's event stream; {@code kind} selects the screen {@code target} is.
 * Kind 4: LoginActivity, whose content is kept clear of the system bars.
 * Kind 5: FragmentFavorites, whose content is kept clear of the status bar while its view exists.
 */
public final class EventConsumer implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public EventConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 4: {
                final LoginActivity activity = (LoginActivity) target;
                final InsetsObserver.Margins margins = (InsetsObserver.Margins) value;
                final View root = activity.binding.getRoot();
                root.setPadding(root.getPaddingLeft(), margins.top, root.getPaddingRight(), margins.bottom);
                break;
            }
            case 5: {
                final FragmentFavorites fragment = (FragmentFavorites) target;
                final InsetsObserver.Margins margins = (InsetsObserver.Margins) value;
                if (fragment.getBinding() == null) break;
                final View root = fragment.getBinding().getRoot();
                root.setPadding(root.getPaddingLeft(), margins.top, root.getPaddingRight(), root.getPaddingBottom());
                break;
            }
        }
    }
}
