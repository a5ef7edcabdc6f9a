/*
 * Reacts to observed value changes for ten screens, choosing the handler from the kind fixed at
 * construction and casting both the stored target and the emitted value to the types that handler
 * expects. Each branch reads the target's view model, binding or shared preferences, then updates
 * views, navigates or reports analytics before returning. The item-view branch ties the favorite
 * tooltip to a per-user timestamp kept in user settings. The email polling branch resets the
 * shared polling state to IDLE once it has acted on a confirmation. Some branches ignore a null
 * value, while others call into or unbox it directly.
 */
package app.dispatch;

import app.discover.DiscoverFragment;

import app.helpers.AppHelpers;
import app.helpers.AppInfoUtils;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.Button;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.PaymentComponentFragment;
import app.checkout.IdealPaymentSubmitLambda;

import com.adyen.checkout.components.GenericComponentState;
import com.app.tgtg.R;
import com.app.tgtg.activities.itemview.ItemViewActivity;
import com.app.tgtg.activities.login.email.EmailCodeAccessActivity;
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity;
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.HiddenStoresActivity;
import com.app.tgtg.activities.tabmorestuff.co2esaved.Co2eSavedActivity;
import com.app.tgtg.model.remote.item.response.Item;
import com.app.tgtg.services.user.AuthPolling;

import snackbar.SnackbarBuilder;
import app.ui.LoadingPopup;

import databinding.ItemViewBinding;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.userdata.UserDataManager;

import app.ui.base.ScrollOnLayoutListener;

import app.feed.FeedRequestParams;

import app.runnables.ActionRunnable;

import analytics.AnalyticsTracker;

import app.favorites.FragmentFavorites;

import app.utils.ActivityUtils;

import preferences.AppPreferences;

import navigation.NavigateEvent;
import navigation.NavigationEvent;

import auth.LoginController;

import login.LoginMethod;

import tuples.ValuePair;

import adapters.ItemAdapter;

import paymentmethods.PaymentMethodRow;

/**
 * Observer shared by several screens; {@code kind} picks the handler and
 * {@code target} is the screen or component it acts on.
 *
 * <pre>
 *   1      PaymentComponentFragment: component state, pay button
 *   2      ItemViewActivity: favorite tooltip and tracking
 *   3      EmailCodeAccessActivity: polling state
 *   4      DiscoverFragment: loading state
 *   5      FragmentFavorites: forwards the value to the hosting activity
 *   6      PurchaseSuccessActivity: share chooser
 *   7      BrowseBucketActivity: store load result
 *   8      PaymentDetailActivity: card removal result
 *   9      HiddenStoresActivity: navigation events
 *   other  Co2eSavedActivity: loading state
 * </pre>
 */
public final class DispatchingObserver implements Observer {
    /**
     * Selects the branch in onChanged; anything other than 1 to 9 reaches the Co2eSavedActivity
     * handler.
     */
    public final int kind;
    /**
     * Cast inside each branch, so its runtime type must match kind.
     */
    public final Object target;

    public DispatchingObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final void onChanged(Object it) {
        switch (kind) {
            case 1: {
                // component state: enables the pay button and binds its click
                PaymentComponentFragment paymentFragment = (PaymentComponentFragment) target;
                GenericComponentState state = (GenericComponentState) it;
                AppHelpers.checkNotNullParameter(paymentFragment, "this$0");
                // getView() is null before the fragment's view exists or after it is gone, so
                // emissions at those times leave the pay button untouched.
                if (paymentFragment.getView() != null) {
                    AppHelpers.checkNotNull(paymentFragment.getBinding());
                    paymentFragment.getBinding().btnPay.setEnabled(state.isValid());
                    AppHelpers.checkNotNull(paymentFragment.getBinding());
                    Button btnPay = paymentFragment.getBinding().btnPay;
                    AppHelpers.checkNotNullExpressionValue(btnPay, "binding.btnPay");
                    // A new click listener is bound on every emission, so submitting uses the most
                    // recent component state rather than the first one seen.
                    btnPay.setOnClickListener(new IdealPaymentSubmitLambda(paymentFragment, state));
                }
                return;
            }
            case 2: {
                // favorite changed: tooltip handling, then favorite tracking
                ItemViewActivity itemViewActivity = (ItemViewActivity) target;
                Boolean changed = (Boolean) it;
                AppHelpers.checkNotNullParameter(itemViewActivity, "this$0");
                // The favorite change is handled against whatever item the view model holds right
                // now, and that item must be present.
                Object value = itemViewActivity.getViewModel().item.getValue();
                AppHelpers.checkNotNull(value);
                Item item = (Item) value;
                // For an item that isAvailable accepts, no tooltip logic runs: a layout listener
                // is put on bottomNav instead, and the favorite is still tracked after the branch.
                if (AppInfoUtils.isAvailable(item)) {
                    ItemViewBinding binding = itemViewActivity.binding;
                    if (binding == null) {
                        AppHelpers.throwUninitializedProperty("binding");
                        throw null;
                    }
                    View bottomNav = binding.bottomNav;
                    AppHelpers.checkNotNullExpressionValue(bottomNav, "bottomNav");
                    bottomNav.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollOnLayoutListener(bottomNav, binding, itemViewActivity));
                } else {
                    // The change carries the item's new state: true when it is being added.
                    boolean addingFavorite = Boolean.TRUE.equals(changed);
                    // Captured once for the 7-day comparison; a fresh time is read again later for
                    // the stored timestamp.
                    long now = System.currentTimeMillis();
                    if (addingFavorite) {
                        SharedPreferences userSettings = AppPreferences.usersettings;
                        if (userSettings == null) {
                            AppHelpers.throwUninitializedProperty("usersettings");
                            throw null;
                        }
                        // The timestamp key is the current user's id joined with a fixed suffix,
                        // so each user is timed separately, and a missing key reads as 0, so a
                        // user with no record passes the check. Example: shown 3 days ago gives
                        // about 259,200,000 ms elapsed, under the 604,800,000 ms of 7 days, so
                        // control drops through to hiding the tooltip.
                        UserDataManager userDataManager = UserDataManager.instance;
                        // the tooltip is shown at most once every 7 days
                        if (now - userSettings.getLong(AppHelpers.concatenate(userDataManager.getCurrentUser().getUserId(), "_addToFavoritesToolTipShownItemView"), 0L)
                                > TimeUnit.DAYS.toMillis(7L)) {
                            long shownAt = System.currentTimeMillis();
                            SharedPreferences settings = AppPreferences.usersettings;
                            if (settings == null) {
                                AppHelpers.throwUninitializedProperty("usersettings");
                                throw null;
                            }
                            // The new timestamp is written before the tooltip appears, so another
                            // add within the next 7 days skips the tooltip.
                            settings.edit()
                                    .putLong(AppHelpers.concatenate(userDataManager.getCurrentUser().getUserId(), "_addToFavoritesToolTipShownItemView"),
                                    shownAt).apply();
                            ItemViewBinding binding = itemViewActivity.binding;
                            if (binding == null) {
                                AppHelpers.throwUninitializedProperty("binding");
                                throw null;
                            }
                            View toolTip = binding.favoriteTooltip.toolTip;
                            // Start state for the animation: fully transparent and 20 px above its
                            // rest position, made visible so the fade-in can be seen.
                            toolTip.setAlpha(0.0f);
                            toolTip.setTranslationY(-20.0f);
                            toolTip.setVisibility(View.VISIBLE);
                            ViewPropertyAnimator animator = toolTip.animate();
                            animator.setDuration(400L);
                            animator.alpha(1.0f);
                            animator.translationY(0.0f);
                            // The 400 ms fade and slide begin after a 1000 ms delay, so the
                            // tooltip is fully shown 1.4 s after the change.
                            animator.setStartDelay(1000L);
                            animator.withEndAction(new ActionRunnable(toolTip, 1));
                            animator.start();
                            String source = itemViewActivity.getViewModel().getSource();
                            AnalyticsTracker.trackFavorite(AnalyticsTracker.Companion.getInstance(itemViewActivity), item, source);
                            // This path has already tracked the favorite, so it returns early and
                            // the tracking call after the else block does not run a second time.
                            return;
                        }
                    }
                    // Reached when the favorite was removed, or added within 7 days of the last
                    // tooltip; the tooltip is hidden in both cases.
                    ItemViewBinding binding = itemViewActivity.binding;
                    if (binding == null) {
                        AppHelpers.throwUninitializedProperty("binding");
                        throw null;
                    }
                    View toolTip = binding.favoriteTooltip.toolTip;
                    AppHelpers.checkNotNullExpressionValue(toolTip, "binding.favoriteTooltip.toolTip");
                    toolTip.setVisibility(View.GONE);
                }
                // Every path that did not return early tracks the favorite here, using the source
                // held by the view model.
                String source = itemViewActivity.getViewModel().getSource();
                AnalyticsTracker.trackFavorite(AnalyticsTracker.Companion.getInstance(itemViewActivity), item, source);
                return;
            }
            case 3: {
                // poll state
                EmailCodeAccessActivity emailCodeActivity = (EmailCodeAccessActivity) target;
                AuthPolling.PollState state = (AuthPolling.PollState) it;
                AppHelpers.checkNotNullParameter(emailCodeActivity, "this$0");
                Log.d("Polling", AppHelpers.concatenate("activity, state: ", state));
                // The state becomes -1 for null, 1 for Confirmed, 2 for Failed and 0 for anything
                // else; only 1 and 2 lead to work, so null and other states are just logged.
                int mapped;
                if (state == null) {
                    mapped = -1;
                } else {
                    mapped = state instanceof AuthPolling.PollState.Confirmed ? 1 : state instanceof AuthPolling.PollState.Failed ? 2 : 0;
                }
                if (mapped != 1) {
                    if (mapped == 2) {
                        // finish() is skipped if the activity is already finishing, and the error
                        // toast is shown in either case.
                        if (!emailCodeActivity.isFinishing()) emailCodeActivity.finish();
                        Toast.makeText(emailCodeActivity, R.string.generic_err_undefined_error, Toast.LENGTH_LONG).show();
                    }
                } else {
                    LoginController controller = emailCodeActivity.getLoginController();
                    Objects.requireNonNull(controller);
                    LoginMethod method = LoginMethod.EMAIL_USER;
                    // The user is marked verified before the controller is told, so the success
                    // handlers run with the email already verified.
                    UserDataManager.instance.getCurrentUser().setUserEmailVerified(true);
                    SharedPreferences appSettings = AppPreferences.appsettings;
                    if (appSettings == null) {
                        AppHelpers.throwUninitializedProperty("appsettings");
                        throw null;
                    }
                    // The emailSignupOngoing flag, false when absent, decides between signup
                    // success and login success; both report "Polling" as the source.
                    if (appSettings.getBoolean("emailSignupOngoing", false)) {
                        controller.onSignupSuccess(method, "Polling");
                    } else {
                        controller.onLoginSuccess(method, "Polling");
                    }
                    // Resetting the shared state to IDLE keeps the same Confirmed value from being
                    // handed to a later observer and handled again.
                    AuthPolling.pollingState.setValue(AuthPolling.PollState.IDLE);
                }
                return;
            }
            case 4: {
                // loading state
                DiscoverFragment discoverFragment = (DiscoverFragment) target;
                Boolean loading = (Boolean) it;
                AppHelpers.checkNotNullParameter(discoverFragment, "this$0");
                // A null value leaves the loading view as it is.
                if (loading != null) {
                    if (loading) {
                        AppHelpers.checkNotNull(discoverFragment.getBinding());
                        discoverFragment.getBinding().loadingView.setVisibility(View.VISIBLE);
                    } else {
                        AppHelpers.checkNotNull(discoverFragment.getBinding());
                        discoverFragment.getBinding().loadingView.setVisibility(View.GONE);
                        AppHelpers.checkNotNull(discoverFragment.getBinding());
                        RecyclerView.LayoutManager layoutManager = discoverFragment.getBinding().bucketListRecyclerView.getLayoutManager();
                        if (layoutManager != null) {
                            // Once loading ends, the saved layout state of the bucket list is
                            // restored, so the list returns to its earlier scroll position over
                            // the new content.
                            layoutManager.onRestoreInstanceState(discoverFragment.getSavedLayoutState());
                        }
                    }
                }
                return;
            }
            case 5: {
                // forwards the value to the hosting activity
                Fragment favoritesFragment = (FragmentFavorites) target;
                Boolean value = (Boolean) it;
                AppHelpers.checkNotNullParameter(favoritesFragment, "this$0");
                // Only hosts implementing FeedRequestParams receive the value; any other activity
                // ignores it.
                if (favoritesFragment.requireActivity() instanceof FeedRequestParams) {
                    FeedRequestParams host = (FeedRequestParams) favoritesFragment.requireActivity();
                    AppHelpers.checkNotNullExpressionValue(value, "it");
                    host.onStateChanged(value);
                }
                return;
            }
            case 6: {
                // opens a chooser for the share intent
                ComponentActivity successActivity = (PurchaseSuccessActivity) target;
                Intent shareIntent = (Intent) it;
                AppHelpers.checkNotNullParameter(successActivity, "this$0");
                // Wraps the emitted intent in a chooser and starts it for a result with request
                // code 123, so the outcome comes back to this activity.
                successActivity.startActivityForResult(Intent.createChooser(shareIntent, ""), 123);
                return;
            }
            case 7: {
                // store load result
                BrowseBucketActivity browseBucketActivity = (BrowseBucketActivity) target;
                Boolean loaded = (Boolean) it;
                AppHelpers.checkNotNullParameter(browseBucketActivity, "this$0");
                if (loaded != null) {
                    // A false result shows an error toast, but the screen closes whether the store
                    // loaded or not, unless it is already finishing.
                    if (!loaded) {
                        Toast.makeText(browseBucketActivity, browseBucketActivity.getString(R.string.item_view_error_on_load_store), Toast.LENGTH_SHORT).show();
                    }
                    if (!browseBucketActivity.isFinishing()) {
                        // As task root, the activity is passed to ActivityUtils.leaveTaskRoot
                        // instead of being finished directly.
                        if (browseBucketActivity.isTaskRoot()) {
                            ActivityUtils.leaveTaskRoot(browseBucketActivity);
                        } else {
                            browseBucketActivity.finish();
                        }
                    }
                }
                return;
            }
            case 8: {
                // card removal result
                PaymentDetailActivity paymentDetailActivity = (PaymentDetailActivity) target;
                ValuePair result = (ValuePair) it;
                AppHelpers.checkNotNullParameter(paymentDetailActivity, "this$0");
                // result.first is the success flag and result.second the row position to remove; a
                // null flag throws when unboxed.
                if ((Boolean) result.first) {
                    ItemAdapter<PaymentMethodRow> adapter = paymentDetailActivity.adapter;
                    // The adapter may be null, so the row is removed only if it exists, and the
                    // empty view shows only when it exists and is now empty. Example: one card at
                    // position 0 is removed, size becomes 0, and the empty view appears.
                    if (adapter != null) {
                        adapter.removeItem(((Number) result.second).intValue());
                    }
                    ItemAdapter<PaymentMethodRow> updatedAdapter = paymentDetailActivity.adapter;
                    paymentDetailActivity.showEmptyView(updatedAdapter != null && updatedAdapter.size() == 0);
                    SnackbarBuilder snackbar = new SnackbarBuilder(paymentDetailActivity);
                    snackbar.setMessage(R.string.payment_method_snack_card_removed);
                    snackbar.activity = paymentDetailActivity;
                    snackbar.show();
                } else {
                    paymentDetailActivity.showToast(R.string.payment_methods_toast_unknown_error);
                }
                return;
            }
            case 9: {
                // navigation events
                HiddenStoresActivity hiddenStoresActivity = (HiddenStoresActivity) target;
                NavigationEvent event = (NavigationEvent) it;
                AppHelpers.checkNotNullParameter(hiddenStoresActivity, "this$0");
                // Events other than NavigateEvent are ignored.
                if (event instanceof NavigateEvent) {
                    NavigateEvent navigate = (NavigateEvent) event;
                    // forResult decides whether the intent goes through the activity's launcher
                    // field or a plain startActivity; the slide transition follows in both cases.
                    if (navigate.forResult) {
                        Intent intent = navigate.createIntent(hiddenStoresActivity);
                        hiddenStoresActivity.launcher.launch(intent);
                    } else {
                        hiddenStoresActivity.startActivity(navigate.createIntent(hiddenStoresActivity));
                    }
                    hiddenStoresActivity.overridePendingTransition(R.anim.slide_in_from_right_to_left,
                            R.anim.slide_out_from_right_to_left);
                }
                return;
            }
            default: {
                // loading state
                Co2eSavedActivity co2eSavedActivity = (Co2eSavedActivity) target;
                Boolean co2Boolean = (Boolean) it;
                AppHelpers.checkNotNullParameter(co2eSavedActivity, "this$0");
                // Null leaves the popup as it is; true shows the loading popup over the binding's
                // root view and false hides it.
                if (co2Boolean != null) {
                    if (co2Boolean) {
                        LoadingPopup manager = co2eSavedActivity.getLoadingPopup();
                        manager.show(co2eSavedActivity.getBinding().getRoot());
                    } else {
                        co2eSavedActivity.getLoadingPopup().hide();
                    }
                }
                return;
            }
        }
    }
}
