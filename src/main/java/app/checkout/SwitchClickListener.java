package app.checkout;

import android.content.Context;
import android.view.View;

import app.helpers.AppInfoUtils;
import app.morestuff.MoreStuffFragment;
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity;
import app.userdata.Environment;
import app.utils.ActivityUtils;

import com.app.tgtg.R;

/**
 * Click listener shared by several screens; kind picks the handler and target is the screen it
 * acts on.
 * <pre>
 *   4      ManufacturerItemDetailsActivity: back
 *   5      MoreStuffFragment: open the terms and conditions
 * </pre>
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public SwitchClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4: {
                ((ManufacturerItemDetailsActivity) target).onBackPressed();
                return;
            }
            case 5: {
                MoreStuffFragment fragment = (MoreStuffFragment) target;
                Context context = fragment.requireContext();
                if (AppInfoUtils.isNetworkAvailable(context)) {
                    // The terms page is served by the backend the app talks to.
                    String url = Environment.Companion.getInstance().getBaseUrl() + "terms";
                    ActivityUtils.openWebView(fragment.requireActivity(), "termsAndConditions", url,
                            R.string.mnu_more_terms_button, true);
                } else {
                    fragment.showConnectionError(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later);
                }
                return;
            }
            default:
                throw new IllegalStateException("No click action of kind " + kind);
        }
    }
}
