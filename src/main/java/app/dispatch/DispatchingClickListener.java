/*
 * Routes a view click to one of eight handlers picked by the integer given at construction,
 * casting the stored target to the type that handler expects. Both values are final, so one
 * listener instance runs the same branch on every click. Each handler only calls into its target
 * and returns, so nothing is kept between clicks. A target whose runtime type does not match the
 * chosen kind fails with a ClassCastException when clicked.
 */
package app.dispatch;

import app.helpers.AppHelpers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.app.tgtg.R;
import com.app.tgtg.activities.main.fragments.manufacturers.about.ManufacturerAboutActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.AccountDetailsActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction.PrivacyActionActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentActivity;
import com.app.tgtg.model.remote.feedback.FeedbackRating;
import com.app.tgtg.model.remote.item.response.Item;

import app.ui.FeedbackBottomSheet;
import app.ui.InstagramShareSheet;

import items.ItemClickData;
import items.ItemChangedCallback;

import analytics.Analytics;
import analytics.AnalyticsEvent;

import app.morestuff.MoreStuffFragment;

import payments.PaymentsDialogFragment;

/**
 * Click listener shared by several screens; {@code kind} picks the handler and
 * {@code target} is the screen or component it acts on.
 *
 * <pre>
 *   1      PaymentsDialogFragment: dismiss
 *   2      ItemClickData: passes the item to its callback
 *   3      ManufacturerAboutActivity: close
 *   4      MoreStuffFragment: open account details
 *   5      PrivacyActionActivity: back
 *   6      TrackingConsentActivity: necessary only opt-in
 *   7      InstagramShareSheet: dismiss, then run the story share action
 *   other  FeedbackBottomSheet: neutral rating
 * </pre>
 */
public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 1 to 7, including 0 or a negative
     * number, selects the feedback handler in the default branch.
     */
    public final int kind;
    /**
     * Held as Object so one listener class can serve unrelated screens; the branch chosen by kind
     * casts it, so the two must be set consistently.
     */
    public final Object target;

    /**
     * Arguments come target first, then kind.
     */
    public DispatchingClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final void onClick(View view) {
        switch (kind) {
            case 1: {
                // dismiss the dialog fragment
                DialogFragment dialog = (PaymentsDialogFragment) target;
                // A null target passes the cast unchanged, so this call is the first point where a
                // null reaches any check.
                AppHelpers.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            }
            case 2: {
                // forward the item to the callback
                ItemClickData itemData = (ItemClickData) target;
                AppHelpers.checkNotNullParameter(itemData, "this$0");
                ((ItemChangedCallback) itemData.itemChangedCallback).onItemClicked((Item) itemData.item);
                return;
            }
            case 3: {
                // close the screen
                Activity aboutActivity = (ManufacturerAboutActivity) target;
                AppHelpers.checkNotNullParameter(aboutActivity, "this$0");
                aboutActivity.finish();
                return;
            }
            case 4: {
                // navigate to account details
                Fragment moreStuffFragment = (MoreStuffFragment) target;
                AppHelpers.checkNotNullParameter(moreStuffFragment, "this$0");
                // requireActivity() throws when the fragment is not attached, so a click arriving
                // after detach fails here instead of starting the activity.
                Activity activity = moreStuffFragment.requireActivity();
                AppHelpers.checkNotNullExpressionValue(activity, "requireActivity()");
                activity.startActivity(new Intent(activity, AccountDetailsActivity.class));
                // Called right after startActivity so the slide-from-right animation replaces the
                // default transition for this launch.
                activity.overridePendingTransition(R.anim.slide_in_from_right_to_left,
                        R.anim.slide_out_from_right_to_left);
                return;
            }
            case 5: {
                // back navigation
                PrivacyActionActivity privacyActivity = (PrivacyActionActivity) target;
                AppHelpers.checkNotNullParameter(privacyActivity, "this$0");
                privacyActivity.onBackPressed();
                return;
            }
            case 6: {
                // necessary only opt-in
                TrackingConsentActivity consentActivity = (TrackingConsentActivity) target;
                AppHelpers.checkNotNullParameter(consentActivity, "this$0");
                // All three optional categories are switched off first, so only necessary
                // processing remains before consent is applied and saved.
                consentActivity.getViewModel().disableAnalytics();
                consentActivity.getViewModel().disableAdvertising();
                consentActivity.getViewModel().disablePersonalization();
                // applyConsent runs only when the view model asks for it; saving, tracking and
                // closing the screen happen either way.
                if (consentActivity.getViewModel().shouldApplyConsent()) {
                    consentActivity.getViewModel().applyConsent();
                }
                consentActivity.saveConsent();
                // The opt-in is recorded after the consent is saved and before the screen closes.
                Analytics.trackEvent(AnalyticsEvent.ACTION_TRACKING_OPTIN, "Opt_In", "Necessary");
                consentActivity.closeScreen();
                return;
            }
            case 7: {
                // dismiss, then run the story share action
                InstagramShareSheet shareSheet = (InstagramShareSheet) target;
                AppHelpers.checkNotNullParameter(shareSheet, "this$0");
                // The sheet is dismissed before the share action runs, so the share flow starts
                // with the sheet already going away.
                shareSheet.dismiss();
                shareSheet.getOnStoryShare().run();
                return;
            }
            default: {
                // set rating to neutral
                FeedbackBottomSheet feedbackSheet = (FeedbackBottomSheet) target;
                AppHelpers.checkNotNullParameter(feedbackSheet, "this$0");
                // Reached for every kind not listed above, so a wrong kind value lands here and
                // fails on the cast unless the target is a FeedbackBottomSheet.
                feedbackSheet.selectRating(FeedbackRating.NEUTRAL);
                return;
            }
        }
    }
}
