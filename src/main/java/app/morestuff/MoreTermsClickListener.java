/*
 * Handles two More screen taps for one fragment: index 0 opens the TelvaRexActivity screen with a
 * right-to-left slide, and any other index opens the manufacturer terms page in a web view when
 * online, else shows the fragment's connection error.
 */
package app.morestuff;

import app.helpers.AppInfoUtils;
import app.utils.ActivityUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.tgtg.R;
import com.app.tgtg.activities.tabmorestuff.telvarex.TelvaRexActivity;

public final class MoreTermsClickListener implements View.OnClickListener {

    public final int index;
    public final MoreStuffFragment fragment;

    public MoreTermsClickListener(MoreStuffFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        switch (index) {
            case 0: {
                Fragment owner = fragment;
                Activity activity = owner.requireActivity();
                activity.startActivity(new Intent(activity, TelvaRexActivity.class));
                activity.overridePendingTransition(R.anim.slide_in_from_right_to_left,
                        R.anim.slide_out_from_right_to_left);
                return;
            }
            default: {
                MoreStuffFragment owner = fragment;
                Context context = owner.requireContext();
                if (AppInfoUtils.isNetworkAvailable(context)) {
                    // The URL is read from the view model session's current settings at click
                    // time, so it follows whatever settings are loaded then.
                    String manufacturerTermsUrl = owner.getViewModel().getSession().getCurrentSettings().getManufacturerTermsUrl();
                    FragmentActivity activity = owner.requireActivity();
                    // Unlike the blog link, the last argument here is true; the title comes from
                    // the terms button label.
                    ActivityUtils.openWebView(activity, "termsAndConditionsManufacturer", manufacturerTermsUrl,
                            R.string.mnu_more_terms_button, true);
                } else {
                    owner.showConnectionError(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later);
                }
                return;
            }
        }
    }
}
