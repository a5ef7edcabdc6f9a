package app.checkout;

import android.view.View;

import app.morestuff.MoreStuffFragment;
import preferences.AppPreferences;

/**
 * Click listener shared by several screens; kind picks the handler and target is the screen it
 * acts on.
 * <pre>
 *   3      MoreStuffFragment: switch a business account between business and customer mode
 * </pre>
 */
public final class CheckoutClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public CheckoutClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3: {
                MoreStuffFragment fragment = (MoreStuffFragment) target;
                boolean customerMode = !AppPreferences.isCustomerMode();
                AppPreferences.setCustomerMode(customerMode);
                fragment.updateModeVisibility(customerMode);
                return;
            }
            default:
                throw new IllegalStateException("No click action of kind " + kind);
        }
    }
}
