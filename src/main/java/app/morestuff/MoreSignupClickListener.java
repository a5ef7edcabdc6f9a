/*
 * Handles two More screen taps for one fragment: index 0 opens the CO2e saved screen, and any
 * other index opens store signup when the device has a network connection, else shows the
 * fragment's connection error. Both paths slide the new screen in from the right.
 */
package app.morestuff;

import app.helpers.AppInfoUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.tgtg.R;
import com.app.tgtg.activities.storesignup.StoreSignupActivity;
import com.app.tgtg.activities.tabmorestuff.co2esaved.Co2eSavedActivity;

public final class MoreSignupClickListener implements View.OnClickListener {

    public final int index;
    public final MoreStuffFragment fragment;

    public MoreSignupClickListener(MoreStuffFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        switch (index) {
            case 0: {
                Fragment owner = fragment;
                Activity activity = owner.requireActivity();
                activity.startActivity(new Intent(activity, Co2eSavedActivity.class));
                // overridePendingTransition applies to the activity start just before it, so it
                // has to follow startActivity.
                activity.overridePendingTransition(R.anim.slide_in_from_right_to_left,
                        R.anim.slide_out_from_right_to_left);
                return;
            }
            default: {
                MoreStuffFragment owner = fragment;
                Context context = owner.requireContext();
                if (AppInfoUtils.isNetworkAvailable(context)) {
                    FragmentActivity activity = owner.requireActivity();
                    // Started from the activity rather than the fragment, so the result for
                    // request code 710 is delivered to the activity's onActivityResult.
                    activity.startActivityForResult(new Intent(activity, StoreSignupActivity.class), 710);
                    activity.overridePendingTransition(R.anim.slide_in_from_right_to_left,
                            R.anim.slide_out_from_right_to_left);
                } else {
                    owner.showConnectionError(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later);
                }
                return;
            }
        }
    }
}
