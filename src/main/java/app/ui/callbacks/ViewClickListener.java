/*
 * Routes a click to one of five actions chosen by index, casting owner and item to the pair that
 * action expects. Indices 0 to 4 cover passing a sold-out item to its module's click callback,
 * saving tracking consent from a fragment or an activity switch, opening this app's system
 * settings page from a dialog, and marking an option button chosen. Any other index does nothing.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import androidx.core.content.ContextCompat;
import databinding.TrackingConsentActivityBinding;
import databinding.TrackingConsentFragmentBinding;
import app.discover.DiscoverFragment;
import kotlin.jvm.functions.Function1;
import app.trackingconsent.TrackingConsentFragment;
import app.ui.views.OptionButtonController;

import com.app.tgtg.R;
import com.app.tgtg.activities.itemview.modules.SoldOutStateModuleView;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentActivity;
import com.app.tgtg.model.remote.item.response.Item;

public final class ViewClickListener implements View.OnClickListener {

    // selects which click action this listener performs
    public final int index;
    /**
     * Per branch: SoldOutStateModuleView, TrackingConsentFragment, DiscoverFragment, TextView or
     * TrackingConsentActivity.
     */
    public final Object owner;
    /**
     * Per branch: Item, TrackingConsentFragmentBinding, AlertDialog, OptionButtonController or
     * TrackingConsentActivityBinding.
     */
    public final Object item;

    public ViewClickListener(Object owner, Object item, int index) {
        this.index = index;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        switch (index) {
            case 0: {
                SoldOutStateModuleView moduleView = (SoldOutStateModuleView) owner;
                Item soldOutItem = (Item) item;
                Function1 listener = moduleView.itemClickListener;
                // The callback is optional; with none set the click is dropped.
                if (listener != null) {
                    listener.invoke(soldOutItem);
                }
                return;
            }
            case 1: {
                TrackingConsentFragment fragment = (TrackingConsentFragment) owner;
                TrackingConsentFragmentBinding binding = (TrackingConsentFragmentBinding) item;
                // Consent is set from the switch's checked state as read when the click arrives.
                fragment.getViewModel().setConsent(binding.consentSwitch.isChecked());
                return;
            }
            case 2: {
                Fragment fragment = (DiscoverFragment) owner;
                AlertDialog dialog = (AlertDialog) item;
                // The dialog is dismissed before leaving for settings; the package URI points at
                // this app's own details page.
                dialog.dismiss();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.parse("package:" + fragment.getActivity().getPackageName()));
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setFlags(268435456);
                fragment.startActivity(intent);
                return;
            }
            case 3: {
                TextView button = (TextView) owner;
                OptionButtonController controller = (OptionButtonController) item;
                button.setBackground(button.getContext().getDrawable(R.drawable.round_corners_button_green));
                button.setTextColor(ContextCompat.getColor(button.getContext(), android.R.color.white));
                // The button is styled green and made unclickable before the controller is told,
                // and updateState(true) runs after onOptionSelected.
                button.setClickable(false);
                controller.onOptionSelected();
                controller.updateState(true);
                return;
            }
            case 4: {
                TrackingConsentActivity activity = (TrackingConsentActivity) owner;
                TrackingConsentActivityBinding binding = (TrackingConsentActivityBinding) item;
                activity.getViewModel().setConsent(binding.consentSwitch.isChecked());
                return;
            }
        }
    }
}
