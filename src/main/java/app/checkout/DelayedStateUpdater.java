/*
 * Applies a stored boolean to its target when run. Kind 0 sets the pager fragment's pageSelected
 * flag and refreshes its payment methods. Any other kind sets a view handler's enabled state.
 */
package app.checkout;

import handlers.ViewHandler;
import app.helpers.AppHelpers;

// Applies a boolean state to the pager fragment (kind 0) or to a view handler.
public final class DelayedStateUpdater implements Runnable {
    public final boolean enabled;
    public final Object target;
    public final int kind;

    public DelayedStateUpdater(Object target, boolean enabled, int kind) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                PagerFragment pagerFragment = (PagerFragment) this.target;
                boolean selected = this.enabled;
                AppHelpers.checkParameterNotNull(pagerFragment, "this$0");
                // pageSelected is written first, and refresh then runs on every run, whether the
                // value changed or not.
                pagerFragment.pageSelected = selected;
                pagerFragment.getPaymentMethodsViewModel().refresh();
                return;
            default:
                ViewHandler viewHandler = (ViewHandler) this.target;
                boolean enabled = this.enabled;
                AppHelpers.checkParameterNotNull(viewHandler, "this$0");
                viewHandler.setEnabledState(enabled);
                return;
        }
    }
}
