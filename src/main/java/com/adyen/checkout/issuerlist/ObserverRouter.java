/*
 * Routes every value delivered to one shared androidx Observer to a screen-specific handler,
 * chosen by the kind number fixed at construction. The constructor stores a target screen object.
 * Each branch of onChanged casts that target and the incoming value to the types the branch
 * expects, then updates that screen's views, popups, navigation or view model. Pairing a kind with
 * a target or value of another class fails with ClassCastException at the cast, before any UI work
 * happens. Two locals declared before the switch serve as scratch state: result is used by cases
 * 13 and 2, and empty only by case 5. Case 5 alone can leave onChanged early with return.
 */
package com.adyen.checkout.issuerlist;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.biometric.BiometricManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import checkout.CheckoutFragment;
import checkout.DeclineBiometricsAction;
import app.checkout.PagerFragment;
import checkout.EnableBiometricsAction;

import com.app.tgtg.activities.filter.FilterActivity;
import com.app.tgtg.activities.login.optin.OptInActivity;
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity;
import com.app.tgtg.activities.recommendation.RecommendationActivity;
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailActivity;
import com.app.tgtg.model.remote.UserItemPreferences;
import com.app.tgtg.model.remote.discover.response.DiscoverBucket;
import com.app.tgtg.model.remote.item.response.SyleTraItemsResponse;
import com.app.tgtg.model.remote.item.response.Item;
import com.app.tgtg.model.remote.user.requests.UserAddress;

import countrypicker.CountryClickListener;
import countrypicker.CountryPickerDialog;
import countrypicker.CountryPickerViewModel;

import databinding.CheckoutBinding;
import databinding.CountryPickerBinding;
import databinding.DiscoverBinding;
import databinding.FragmentFavouritePromptBinding;
import databinding.ManufacturerItemDetailsBinding;
import databinding.PaymentMethodsBinding;

import app.discover.DiscoverFragment;

import favouritePrompt.SyleTraAdapter;
import favouritePrompt.SyleTraFragment;
import favouritePrompt.SyleTraSpanLookup;
import favouritePrompt.ItemSelectedHandler;
import favouritePrompt.SpacingItemDecoration;

import filter.FilterSettings;

import app.helpers.AppHelpers;
import app.helpers.AppInfoUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.concurrent.CancellationException;

import app.locationpicker.LocationPickerFragment2;

import kotlin.Unit;

import navigation.NavigateEvent;
import navigation.NavigationEvent;

import app.onboarding2.OnboardingFragment;

import optin.PushAlertPositiveAction;

import paymentdetail.CountryNotSupportedListener;
import paymentdetail.NoPaymentMethodsListener;

import app.ui.AddressFragment;
import app.ui.ConfirmPopup;
import app.ui.CountryPopup;
import app.ui.LoadingPopup;
import app.ui.ManufactureCheckoutDialog;

/**
 * Shared observer that forwards a changed value to the screen selected by {@code kind}.
 */
public final class ObserverRouter implements Observer {
    /**
     * Picks the branch in onChanged. Values 1 to 13 have their own case, and any other int, such
     * as 0, 14 or a negative number, takes the default branch. It is final, so one instance always
     * routes to the same branch.
     */
    public final int kind;
    /**
     * The screen the chosen branch acts on. Its runtime class must match the kind, because every
     * branch begins with an unchecked cast of this field.
     */
    public final Object target;

    /**
     * The default label comes first in the switch, but Java still matches the numbered labels
     * before falling back to it. Every branch ends in break, or in return for case 5, so no case
     * falls through into the next.
     */
    @Override
    public final void onChanged(Object value) {
        // Starts as null on every call. Case 13 puts the upper-cased error code here. Case 2 puts
        // Unit.INSTANCE here to record that a stored token was already used.
        Object result = null;
        // Set only by case 5, where it is true when the response has a null or empty item
        // collection.
        boolean empty;
        switch (kind) {
            // Every kind without its own case, including values outside 1 to 13, lands here and
            // expects a ManufactureCheckoutDialog target with a Boolean value.
            default: {
                // The target is cast before the value, so a wrong target class fails even when the
                // value is valid.
                final ManufactureCheckoutDialog fragment = (ManufactureCheckoutDialog) target;
                final Boolean show = (Boolean) value;
                AppHelpers.requireNotNullParameter(fragment, "this$0");
                AppHelpers.requireNotNullValue(show, "it");
                // Auto-unboxing a null Boolean here would throw NullPointerException. A false
                // value does nothing at all.
                if (show) {
                    final UserAddress userAddress = fragment.getViewModel().getUserAddress();
                    AppHelpers.requireNotNull(userAddress);
                    // The child fragment manager scopes the transaction to this dialog fragment,
                    // so fragment_container is looked up among the dialog's own views.
                    final FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    final FragmentTransaction transaction = childFragmentManager.beginTransaction();
                    final Fragment details = new AddressFragment();
                    final Bundle bundle = new Bundle();
                    // The address is passed under the key "userAddress", so the reading side has
                    // to use the same key.
                    bundle.putParcelable("userAddress", userAddress);
                    details.setArguments(bundle);
                    // Custom animations only apply to operations added after this call, so it must
                    // stay before replace. The two zeros mean popping back from the
                    // AddressFragment plays no animation.
                    transaction.setCustomAnimations(com.app.tgtg.R.anim.slide_in_from_right_to_left,
                            com.app.tgtg.R.anim.slide_out_from_right_to_left, 0, 0);
                    transaction.replace(com.app.tgtg.R.id.fragment_container, details);
                    // commit only schedules the transaction, so the payment view is hidden right
                    // away, before the AddressFragment is actually attached.
                    transaction.commit();
                    fragment.getPaymentView().hide();
                }
                break;
            }
            case 13: {
                final PaymentDetailActivity activity = (PaymentDetailActivity) target;
                // The value is an error code string, and it may be null.
                final String error = (String) value;
                AppHelpers.requireNotNullParameter(activity, "this$0");
                if (error != null) {
                    result = error.toUpperCase(Locale.ROOT);
                    AppHelpers.requireNotNullValue(result, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                }
                // Only these two codes show an alert, each with its own listener. Any other code,
                // or a null error that leaves result null, shows nothing.
                if (AppHelpers.areEqual(result, "USER_COUNTRY_NOT_SUPPORTED")) {
                    activity.showAlert(com.app.tgtg.R.string.payment_methods_alert_dialog_country_not_supported_description,
                            new CountryNotSupportedListener(activity));
                } else if (AppHelpers.areEqual(result, "NO_PAYMENT_METHODS_AVAILABLE")) {
                    activity.showAlert(com.app.tgtg.R.string.payment_methods_alert_dialog_no_payment_available,
                            new NoPaymentMethodsListener(activity));
                }
                break;
            }
            case 12: {
                final BrowseBucketActivity activity = (BrowseBucketActivity) target;
                final DiscoverBucket bucket = (DiscoverBucket) value;
                AppHelpers.requireNotNullParameter(activity, "this$0");
                // A null bucket is ignored. Otherwise the bucket is stored on the activity before
                // bindContent runs.
                if (bucket != null) {
                    activity.setBucket(bucket);
                    activity.bindContent();
                }
                break;
            }
            case 11: {
                final RecommendationActivity activity = (RecommendationActivity) target;
                final UserItemPreferences preferences = (UserItemPreferences) value;
                AppHelpers.requireNotNullParameter(activity, "this$0");
                // Non-null preferences go directly to the activity.
                AppHelpers.requireNotNullValue(preferences, "filter");
                activity.applyPreferences(preferences);
                break;
            }
            case 10: {
                final ManufacturerItemDetailsActivity activity = (ManufacturerItemDetailsActivity) target;
                final Boolean loading = (Boolean) value;
                AppHelpers.requireNotNullParameter(activity, "this$0");
                // A null value changes nothing. True shows the loading popup and false hides it.
                if (loading != null) {
                    if (loading.booleanValue()) {
                        // The popup is created once and reused for later loading phases.
                        // Hiding it leaves the instance in place.
                        if (activity.loadingPopup == null) {
                            activity.loadingPopup = new LoadingPopup(activity);
                        }
                        final LoadingPopup popup = activity.loadingPopup;
                        AppHelpers.requireNotNull(popup);
                        final ManufacturerItemDetailsBinding binding = activity.binding;
                        if (binding != null) {
                            // The popup is shown over the binding's rootLayout.
                            popup.show(binding.rootLayout);
                        }
                        else {
                            // A missing binding ends in an exception. The throw null after the
                            // helper call ensures this branch can never continue, since throwing
                            // null itself raises NullPointerException.
                            AppHelpers.throwUninitializedProperty("binding");
                            throw null;
                        }
                    }
                    else {
                        // Hiding before any loading phase has created a popup finds null and does
                        // nothing.
                        final LoadingPopup popup = activity.loadingPopup;
                        if (popup != null) {
                            popup.hide();
                        }
                    }
                }
                break;
            }
            case 9: {
                final DiscoverFragment fragment = (DiscoverFragment) target;
                final Boolean loading = (Boolean) value;
                AppHelpers.requireNotNullParameter(fragment, "this$0");
                // Only a false value acts here: the adapter is refreshed and then the error view
                // is reset. True and null are ignored.
                if (loading != null && !loading.booleanValue()) {
                    fragment.refreshAdapter();
                    final DiscoverBinding binding = fragment.getBinding();
                    AppHelpers.requireNotNull(binding);
                    binding.errorView.reset();
                }
                break;
            }
            case 8: {
                final CountryPickerDialog dialog = (CountryPickerDialog) target;
                // The list is read without a null check, so this kind needs a non-null value.
                final ArrayList countries = (ArrayList) value;
                AppHelpers.requireNotNullParameter(dialog, "this$0");
                final CountryPickerBinding binding = dialog.binding;
                AppHelpers.requireNotNull(binding);
                // The loading view is hidden whether the list is empty or not.
                binding.loadingView.setVisibility(View.GONE);
                // An empty list shows the generic error toast and closes the picker. No popup is
                // created in that case.
                if (countries.isEmpty()) {
                    Toast.makeText(dialog.getContext(), com.app.tgtg.R.string.generic_err_undefined_error, Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
                else {
                    // The popup and the default-country lookup use the same list. selectedCountry
                    // is written to the view model before showSelected reads it back through
                    // getViewModel, so swapping these steps would show the previous selection.
                    dialog.countryPopup = new CountryPopup(dialog.requireContext(), countries, new CountryClickListener(dialog));
                    final CountryPickerViewModel viewModel = dialog.getViewModel();
                    final Context context = dialog.requireContext();
                    AppHelpers.requireNotNullValue(context, "requireContext()");
                    viewModel.selectedCountry = AppInfoUtils.findDefaultCountry(context, countries);
                    dialog.showSelected(dialog.getViewModel().selectedCountry);
                }
                break;
            }
            case 7: {
                final OptInActivity activity = (OptInActivity) target;
                final Boolean showAlert = (Boolean) value;
                AppHelpers.requireNotNullParameter(activity, "this$0");
                AppHelpers.requireNotNullValue(showAlert, "it");
                // True builds the push-alert confirmation. All setters run before buildPopup,
                // which comes last.
                if (showAlert) {
                    final ConfirmPopup popup = new ConfirmPopup(activity);
                    popup.setTitle(com.app.tgtg.R.string.order_card_push_alert_title);
                    popup.setDescription(com.app.tgtg.R.string.order_card_push_alert_description);
                    popup.setPositiveText(com.app.tgtg.R.string.order_card_push_alert_positive_btn);
                    popup.positiveAction = new PushAlertPositiveAction(activity);
                    popup.setNegativeText(com.app.tgtg.R.string.order_card_push_alert_negative_btn);
                    popup.setAnimated(false);
                    popup.buildPopup();
                }
                else {
                    // overridePendingTransition has to follow finish directly to affect this
                    // closing. The activity stays in place while the exit slides down.
                    activity.finish();
                    activity.overridePendingTransition(com.app.tgtg.R.anim.stay,
                            com.app.tgtg.R.anim.slide_out_from_top_to_bottom);
                }
                break;
            }
            case 6: {
                final OnboardingFragment fragment = (OnboardingFragment) target;
                final NavigationEvent event = (NavigationEvent) value;
                AppHelpers.requireNotNullParameter(fragment, "this$0");
                // Only NavigateEvent is handled. Other NavigationEvent types do nothing, and so
                // does a null value, because instanceof is false for null.
                if (event instanceof NavigateEvent) {
                    final NavigateEvent navigateEvent = (NavigateEvent) event;
                    final FragmentActivity activity = fragment.requireActivity();
                    AppHelpers.requireNotNullValue(activity, "requireActivity()");
                    // The intent is built from the host activity. The slide transition is set
                    // right after startActivity so that it applies to this launch.
                    fragment.startActivity(navigateEvent.createIntent(activity));
                    fragment.requireActivity().overridePendingTransition(com.app.tgtg.R.anim.slide_in_from_right_to_left,
                            com.app.tgtg.R.anim.slide_out_from_right_to_left);
                    // With clearTask set, finishAffinity closes the current activity and the
                    // activities below it in the task that share its affinity. This happens after
                    // the new activity has already been started.
                    if (navigateEvent.clearTask) {
                        final FragmentActivity currentActivity = fragment.requireActivity();
                        ActivityCompat.finishAffinity(currentActivity);
                    }
                }
                break;
            }
            case 5: {
                final SyleTraFragment fragment = (SyleTraFragment) target;
                // The response is used without a null check, so this kind needs a non-null value.
                final SyleTraItemsResponse response = (SyleTraItemsResponse) value;
                AppHelpers.requireNotNullParameter(fragment, "this$0");
                final Collection items = response.getItems();
                // A null items collection counts the same as an empty one.
                if (items != null && !items.isEmpty()) {
                    empty = false;
                }
                else {
                    empty = true;
                }
                if (!empty) {
                    final ArrayList<Item> countedItems = response.getItems();
                    Integer count;
                    if (countedItems == null) {
                        count = null;
                    }
                    else {
                        count = countedItems.size();
                    }
                    AppHelpers.requireNotNull(count);
                    // The grid is built only for 10 or more items. For example, 9 items falls
                    // through to dismissPrompt, while exactly 10 builds the grid.
                    if (count.intValue() >= 10) {
                        // The adapter is stored on the fragment first, so setAdapter below reads
                        // back this same instance from fragment.adapter.
                        final SyleTraAdapter adapter = new SyleTraAdapter(new ItemSelectedHandler(fragment));
                        fragment.adapter = adapter;
                        // Two spans per row, scrolling vertically. SyleTraSpanLookup gets both the
                        // adapter and the manager for deciding span sizes.
                        final GridLayoutManager manager = new GridLayoutManager(fragment.getContext(), 2);
                        manager.setOrientation(RecyclerView.VERTICAL);
                        manager.setSpanSizeLookup(new SyleTraSpanLookup(adapter, manager));
                        final FragmentFavouritePromptBinding binding = fragment.getBinding();
                        AppHelpers.requireNotNull(binding);
                        binding.itemsRecyclerView.setLayoutManager(manager);
                        // The spacing comes from the spacing_8 dimension resource, converted to
                        // whole pixels.
                        final SpacingItemDecoration decoration = new SpacingItemDecoration(fragment.requireContext().getResources()
                                .getDimensionPixelSize(com.app.tgtg.R.dimen.spacing_8));
                        final FragmentFavouritePromptBinding decoratedBinding = fragment.getBinding();
                        AppHelpers.requireNotNull(decoratedBinding);
                        decoratedBinding.itemsRecyclerView.addItemDecoration(decoration);
                        final FragmentFavouritePromptBinding adapterBinding = fragment.getBinding();
                        AppHelpers.requireNotNull(adapterBinding);
                        adapterBinding.itemsRecyclerView.setAdapter(fragment.adapter);
                        // The header goes into a copy of getItems(), so the response the view
                        // model holds (and replays on the next view) keeps its own items. With 10
                        // items from the response, the adapter receives 11, the first being the
                        // default-valued one.
                        final ArrayList<Item> newItems = new ArrayList<>(response.getItems());
                        // Prepend an item built entirely from default values
                        newItems.add(0, new Item());
                        adapter.submitList(newItems);
                        // Returning here skips the dismissPrompt call below. This is the only
                        // early exit in onChanged.
                        return;
                    }
                }
                // Reached when there are no items, or fewer than 10, in which case the prompt is
                // dismissed instead of shown.
                final FragmentActivity activity = fragment.requireActivity();
                AppHelpers.requireNotNullValue(activity, "requireActivity()");
                fragment.dismissPrompt(activity);
                break;
            }
            case 4: {
                final LocationPickerFragment2 fragment = (LocationPickerFragment2) target;
                final Exception error = (Exception) value;
                AppHelpers.requireNotNullParameter(fragment, "this$0");
                // getContext is null while the fragment is detached, and in that case the error is
                // silently dropped.
                if (fragment.getContext() != null) {
                    final Context context = fragment.requireContext();
                    AppHelpers.requireNotNullValue(context, "requireContext()");
                    AppHelpers.requireNotNullValue(error, "e");
                    AppInfoUtils.showError(context, error);
                }
                break;
            }
            case 3: {
                final FilterActivity activity = (FilterActivity) target;
                final FilterSettings settings = (FilterSettings) value;
                AppHelpers.requireNotNullParameter(activity, "this$0");
                // Non-null filter settings are applied to the activity as they are.
                AppHelpers.requireNotNullValue(settings, "filter");
                activity.applyFilter(settings);
                break;
            }
            case 2: {
                final CheckoutFragment fragment = (CheckoutFragment) target;
                final String token = (String) value;
                AppHelpers.requireNotNullParameter(fragment, "this$0");
                // Loading is turned off before either branch, so it ends in both outcomes.
                fragment.showLoading(false);
                // Only a BIOMETRIC_SUCCESS status for strong biometrics offers the
                // enable-biometrics prompt. Any other status goes to the stored-token path below.
                if (BiometricManager.from(fragment.requireContext()).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS) {
                    AppHelpers.requireNotNullValue(token, "it");
                    final ConfirmPopup popup = new ConfirmPopup(fragment.requireActivity());
                    popup.title = fragment.getString(com.app.tgtg.R.string.checkout_enble_biometrics_title);
                    popup.setDescription(fragment.getString(com.app.tgtg.R.string.checkout_enble_biometrics_description));
                    popup.setPositiveText(com.app.tgtg.R.string.checkout_enble_biometrics_btn_yes);
                    // The accept and decline actions both receive the same token value.
                    popup.positiveAction = new EnableBiometricsAction(fragment, token);
                    popup.setNegativeText(com.app.tgtg.R.string.checkout_enble_biometrics_btn_no);
                    popup.setNegativeAction(new DeclineBiometricsAction(fragment, token));
                    popup.setFocusable(false);
                    final View anchor = fragment.requireView();
                    AppHelpers.requireNotNullValue(anchor, "requireView()");
                    popup.setAnchorView(anchor);
                    popup.buildPopup();
                    // Once the popup is built, the primary and secondary buttons and the payment
                    // method row stop taking input. Nothing in this branch turns them back on.
                    final CheckoutBinding binding = fragment.binding;
                    AppHelpers.requireNotNull(binding);
                    binding.primaryButton.setEnabled(false);
                    final CheckoutBinding secondBinding = fragment.binding;
                    AppHelpers.requireNotNull(secondBinding);
                    secondBinding.secondaryButton.setEnabled(false);
                    final CheckoutBinding thirdBinding = fragment.binding;
                    AppHelpers.requireNotNull(thirdBinding);
                    thirdBinding.paymentMethodRow.setClickable(false);
                    final CheckoutBinding fourthBinding = fragment.binding;
                    AppHelpers.requireNotNull(fourthBinding);
                    // The pager lookup runs only when the container holds at least one child view.
                    // A fragment tagged "CHECKOUT" is cast to PagerFragment, so a fragment of
                    // another class under that tag would throw ClassCastException.
                    if (fourthBinding.fragmentContainer.getChildCount() > 0) {
                        final Fragment checkoutFragment = fragment.getParentFragmentManager().findFragmentByTag("CHECKOUT");
                        if (checkoutFragment != null) {
                            final PagerFragment pager = (PagerFragment) checkoutFragment;
                            final PaymentMethodsBinding pagerBinding = pager.binding;
                            AppHelpers.requireNotNull(pagerBinding);
                            final ViewGroup layout = pagerBinding.contentLayout;
                            // A clickable, transparent ImageView with MATCH_PARENT size is
                            // appended to the pager's contentLayout.
                            final View overlay = new ImageView(pager.requireContext());
                            overlay.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                            overlay.setBackgroundColor(ContextCompat.getColor(pager.requireContext(), android.R.color.transparent));
                            overlay.setClickable(true);
                            layout.addView(overlay);
                        }
                        final CheckoutBinding fifthBinding = fragment.binding;
                        AppHelpers.requireNotNull(fifthBinding);
                        fifthBinding.fragmentContainer.requestLayout();
                    }
                }
                else {
                    // result is still null at this point, because only this branch sets it within
                    // case 2. A stored token is continued with and then marked in result. With no
                    // stored token, result stays null and the flow continues without a token, so
                    // exactly one of the two continue calls runs.
                    final String storedToken = fragment.getViewModel().getStoredToken();
                    if (storedToken != null) {
                        fragment.continueWithToken(storedToken);
                        result = Unit.INSTANCE;
                    }
                    if (result == null) {
                        fragment.continueWithoutToken();
                    }
                }
                break;
            }
            case 1: {
                final PagerFragment fragment = (PagerFragment) target;
                final Throwable error = (Throwable) value;
                AppHelpers.requireNotNullParameter(fragment, "this$0");
                // A CancellationException is ignored entirely. Any other error, including null
                // since instanceof fails for null, hides the popup if one exists, turns off
                // loading, sets page 1 and then shows the error.
                if (!(error instanceof CancellationException)) {
                    final LoadingPopup popup = fragment.loadingPopup;
                    if (popup != null) {
                        popup.hide();
                    }
                    fragment.showLoading(false);
                    fragment.setPage(1);
                    final Context context = fragment.requireContext();
                    AppHelpers.requireNotNullValue(context, "requireContext()");
                    AppHelpers.requireNotNullValue(error, "it");
                    AppInfoUtils.showError(context, error);
                }
                break;
            }
        }
    }

    /**
     * The parameters come as target first and kind second, the reverse of the field declaration
     * order. Callers must pass them in this order.
     */
    public ObserverRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
