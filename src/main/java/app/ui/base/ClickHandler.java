/*
 * Routes a click to one screen action chosen by an integer code fixed at construction, acting on
 * the object given as target. The actions include opening checkout, recording full tracking
 * consent, finishing onboarding, hiding a post-purchase panel, paging forward, opening the order
 * list, dismissing popups and dialogs, going back, choosing a refund type and rating feedback.
 * Only type and target are held, and each click runs exactly one case and then returns.
 */
package app.ui.base;

import analytics.Analytics;
import analytics.AnalyticsEvent;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.checkout.PagerFragment;
import app.helpers.AppHelpers;
import app.morestuff.MoreStuffFragment;
import app.onboarding2.OnboardingFragment;
import app.trackingconsent.TrackingConsentFragment;
import app.ui.FeedbackBottomSheet;

import com.app.tgtg.R;
import com.app.tgtg.activities.itemview.ItemViewActivity;
import com.app.tgtg.activities.main.fragments.manufacturers.about.ManufacturerAboutActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentActivity;
import com.app.tgtg.activities.tabmorestuff.contactus.autorefund.AutoRefundActivity;
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListActivity;
import com.app.tgtg.model.remote.feedback.FeedbackRating;
import com.app.tgtg.model.remote.item.response.Item;
import com.app.tgtg.model.remote.support.RefundType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import postpurchase.PostPurchaseFragment;
import postpurchase.PostPurchasePresenter;

/**
 * One listener for many screens, picked by type. The target must be the class its case casts to,
 * or the click throws ClassCastException. Any unlisted type falls to default and treats the target
 * as a FeedbackBottomSheet.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Codes 0 through 10 have their own branches. Any other value, negatives included, reaches
     * default.
     */
    public final int type;
    /**
     * Held strongly, so the screen object stays reachable for as long as a view keeps this
     * listener.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                ItemViewActivity itemViewActivity = (ItemViewActivity) this.target;
                // The popup is hidden and logged before the item is read and checkout is built.
                itemViewActivity.getViewModel().setPopupVisible(false);
                itemViewActivity.logPopupEvent("Pre_Purchase_Popup");
                PagerFragment.Companion companion = PagerFragment.Companion;
                Object item = itemViewActivity.getViewModel().item.getValue();
                // The item is passed to checkNotNull before the cast. The sheet, tagged CHECKOUT,
                // gets the item, the checkout options, a fixed URI string and the saved fillerType
                // entry, and casting a null fillerType to String is allowed.
                AppHelpers.checkNotNull(item);
                companion.newInstance((Item) item, itemViewActivity.getViewModel().getCheckoutOptions(), "adyencheckout://itemview.example",
                        (String) itemViewActivity.getViewModel().getSavedState().get("fillerType")).show(itemViewActivity.getSupportFragmentManager(), "CHECKOUT");
                return;
            }
            case 1: {
                TrackingConsentFragment consentFragment = (TrackingConsentFragment) this.target;
                // Accepts everything and applies it only when the view model says to. It then
                // saves, tracks an opt-in, runs the accepted and then the finished callback, and
                // dismisses.
                consentFragment.getViewModel().acceptAll();
                if (consentFragment.getViewModel().shouldApplyConsent()) {
                    consentFragment.getViewModel().applyConsent();
                }
                consentFragment.saveConsent();
                Analytics.trackEvent(AnalyticsEvent.ACTION_TRACKING_OPTIN, "Opt_In", "Everything");
                Function0<Unit> onAccepted = consentFragment.getOnAccepted();
                // Either callback may be null, and a null one is skipped.
                if (onAccepted != null) {
                    onAccepted.invoke();
                }
                Function0<Unit> onFinished = consentFragment.getOnFinished();
                if (onFinished != null) {
                    onFinished.invoke();
                }
                consentFragment.dismiss();
                return;
            }
            case 2: {
                OnboardingFragment onboardingFragment = (OnboardingFragment) this.target;
                // Tracks the event before updating the view model, then finishes the host
                // activity. requireActivity throws IllegalStateException if the fragment is not
                // attached.
                Analytics.trackEvent(AnalyticsEvent.ACTION_ONBOARDING_COMPLETED);
                onboardingFragment.getViewModel().completeOnboarding();
                onboardingFragment.requireActivity().finish();
                return;
            }
            case 3: {
                PostPurchaseFragment postPurchaseFragment = (PostPurchaseFragment) this.target;
                // The cached lookup can return null, in which case only the presenter is notified.
                View manufacturerLayout = postPurchaseFragment.findCachedViewById(R.id.manufacturerPostPurchaseLayout);
                if (manufacturerLayout != null) {
                    manufacturerLayout.setVisibility(View.GONE);
                }
                PostPurchasePresenter presenter = postPurchaseFragment.getPresenter();
                // A missing presenter is reported through throwUninitializedProperty. The throw
                // after it keeps control from ever reaching the presenter call with null.
                if (presenter == null) {
                    AppHelpers.throwUninitializedProperty("presenter");
                    throw null;
                }
                presenter.onManufacturerLayoutHidden();
                return;
            }
            case 4: {
                ManufacturerAboutActivity aboutActivity = (ManufacturerAboutActivity) this.target;
                // getBinding is checked here and then read again on the next line.
                AppHelpers.checkNotNull(aboutActivity.getBinding());
                ViewPager2 aboutViewPager = aboutActivity.getBinding().aboutViewPager;
                // Moves on to the next page of the about pager.
                aboutViewPager.setCurrentItem(aboutViewPager.getCurrentItem() + 1);
                return;
            }
            case 5: {
                Fragment fragment = (MoreStuffFragment) this.target;
                FragmentActivity activity = fragment.requireActivity();
                // Request code 1000 tags the order list's result. The slide transition is set
                // right after the launch so it animates that launch.
                activity.startActivityForResult(new Intent(activity, OrderListActivity.class), 1000);
                activity.overridePendingTransition(R.anim.slide_in_from_right_to_left,
                        R.anim.slide_out_from_right_to_left);
                return;
            }
            case 6: {
                PopupWindow popupWindow = (PopupWindow) this.target;
                // Only the popup window is dismissed; nothing else changes.
                popupWindow.dismiss();
                return;
            }
            case 7: {
                PaymentDetailActivity paymentDetailActivity = (PaymentDetailActivity) this.target;
                // The click behaves like the system back action.
                paymentDetailActivity.onBackPressed();
                return;
            }
            case 8: {
                TrackingConsentActivity consentActivity = (TrackingConsentActivity) this.target;
                // Follows the same accept, apply, save and track steps as case 1, but closes the
                // screen through the activity instead of running callbacks.
                consentActivity.getViewModel().acceptAll();
                if (consentActivity.getViewModel().shouldApplyConsent()) {
                    consentActivity.getViewModel().applyConsent();
                }
                consentActivity.saveConsent();
                Analytics.trackEvent(AnalyticsEvent.ACTION_TRACKING_OPTIN, "Opt_In", "Everything");
                consentActivity.closeScreen();
                return;
            }
            case 9: {
                Dialog dialog = (Dialog) this.target;
                dialog.dismiss();
                return;
            }
            case 10: {
                AutoRefundActivity autoRefundActivity = (AutoRefundActivity) this.target;
                // Chooses the REFUSE_REFUND option on the activity.
                autoRefundActivity.selectRefundType(RefundType.REFUSE_REFUND);
                return;
            }
            default: {
                // Reached for codes such as 11 or -1, where the click records a SAD rating.
                FeedbackBottomSheet feedbackBottomSheet = (FeedbackBottomSheet) this.target;
                feedbackBottomSheet.selectRating(FeedbackRating.SAD);
                return;
            }
        }
    }

    /**
     * Takes target first and type second, the reverse of the field declarations.
     */
    public ClickHandler(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }
}
