/*
 * Routes LiveData emissions to one of eleven screens, choosing the target's type and the emitted
 * value's type from the kind given at construction. Each branch casts the target and the value,
 * checks that the target is non-null, and then calls back into that screen. The screens cancel
 * payment jobs, apply filters or preferences, start or finish activities, filter map points, show
 * country lists, banners or location helpers, or adjust the bottom nav. Kind and target are fixed
 * for the observer's life, so the caller must pair each kind with a matching target class, or the
 * casts fail with ClassCastException.
 */
package app.checkout;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;

import analytics.Analytics;
import analytics.AnalyticsEvent;
import app.browse.map.BrowseMapFragment;
import com.adyen.checkout.components.ComponentError;
import com.app.tgtg.R;
import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel;
import com.app.tgtg.activities.filter.FilterActivity;
import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity;
import com.app.tgtg.activities.itemview.ItemViewActivity;
import com.app.tgtg.activities.locationpicker.LocationPickerViewModel;
import com.app.tgtg.activities.login.email.EmailAccessActivity;
import com.app.tgtg.activities.login.terms.TermsAccessActivity;
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity;
import com.app.tgtg.activities.recommendation.RecommendationActivity;
import com.app.tgtg.model.remote.UserItemPreferences;
import com.app.tgtg.model.remote.item.LatLngInfo;
import com.app.tgtg.model.remote.item.response.Item;
import com.google.android.gms.maps.model.LatLngBounds;
import databinding.EmailAccessBinding;
import databinding.ManufacturerItemDetailsBinding;
import databinding.TermsAccessBinding;
import app.discover.DiscoverFragment;
import filter.FilterSettings;
import app.helpers.AppHelpers;
import app.helpers.AppInfoUtils;
import items.GlobalLayoutListener;
import app.locationpicker.LocationPickerController;
import app.locationpicker.LocationPickerFragment2;
import kotlinx.coroutines.Job;
import navigation.NavigateEvent;
import navigation.NavigationEvent;
import app.runnables.PostedAction;
import terms.TermsAccessListener;
import app.ui.CountryPopup;
import ui.LocationHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;

// Shared observer for several screens; the kind selects which screen and value type is handled.
public final class ActivityEventObserver implements Observer {
    /**
     * Screen object the observer acts on; its runtime class must match the branch that kind
     * selects.
     */
    public final Object target;
    /**
     * Values 0 to 9 each have their own case; every other value falls to the
     * RecommendationActivity branch.
     */
    public final int kind;

    public ActivityEventObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The value is cast to the type the chosen branch expects, so a value of another type throws
     * ClassCastException.
     */
    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                PaymentComponentFragment paymentComponentFragment = (PaymentComponentFragment) this.target;
                ComponentError componentError = (ComponentError) value;
                AppHelpers.checkParameterNotNull(paymentComponentFragment, "this$0");
                // Only a pending redirect whose error message equals exactly this text is handled;
                // any other error, or any error while no redirect is pending, is ignored.
                if (paymentComponentFragment.redirectPending && AppHelpers.areEqual(componentError.getErrorMessage(), "Redirect to app failed.")) {
                    paymentComponentFragment.setPaymentLoading(false);
                    PaymentViewModel paymentViewModel = paymentComponentFragment.getPaymentViewModel();
                    Job actionJob = paymentViewModel.getActionJob();
                    if (actionJob != null) {
                        // Both jobs are cancelled so that neither a running action nor a running
                        // payment coroutine keeps working after the failed redirect.
                        actionJob.cancel((CancellationException) null);
                    }
                    Job paymentJob = paymentViewModel.getPaymentJob();
                    if (paymentJob != null) {
                        paymentJob.cancel((CancellationException) null);
                    }
                    // The follow-up action runs on the main thread 100 ms later, after the
                    // cancellations above, rather than inline.
                    new Handler(Looper.getMainLooper()).postDelayed(new PostedAction(paymentComponentFragment, 2), 100);
                    return;
                }
                return;
            case 1:
                final FilterActivity filterActivity = (FilterActivity) this.target;
                final FilterSettings filterSettings = (FilterSettings) value;
                AppHelpers.checkParameterNotNull(filterActivity, "this$0");
                // A null filter throws here, before applyFilter is reached.
                AppHelpers.requireNotNullNamed(filterSettings, "filter");
                filterActivity.applyFilter(filterSettings);
                return;
            case 2:
                HowDoesItWorkActivity howDoesItWorkActivity = (HowDoesItWorkActivity) this.target;
                NavigationEvent navigationEvent = (NavigationEvent) value;
                AppHelpers.checkParameterNotNull(howDoesItWorkActivity, "this$0");
                // Only NavigateEvent triggers navigation; other NavigationEvent subtypes are
                // ignored.
                if (navigationEvent instanceof NavigateEvent) {
                    // finish is called first, and the activity still starts the new intent from
                    // its own context and then sets the slide animation for that transition.
                    howDoesItWorkActivity.finish();
                    howDoesItWorkActivity.startActivity(((NavigateEvent) navigationEvent).createIntent(howDoesItWorkActivity));
                    howDoesItWorkActivity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left);
                    return;
                }
                return;
            case 3:
                final ItemViewActivity itemViewActivity = (ItemViewActivity) this.target;
                Boolean loaded = (Boolean) value;
                AppHelpers.checkParameterNotNull(itemViewActivity, "this$0");
                // A null value does nothing; false shows an error toast, and both true and false
                // then close the screen.
                if (loaded != null) {
                    if (!loaded.booleanValue()) {
                        Toast.makeText(itemViewActivity, itemViewActivity.getString(R.string.item_view_error_on_load_store), Toast.LENGTH_SHORT).show();
                    }
                    // Skipped when the activity is already finishing, so a repeated emission does
                    // not finish it again.
                    if (!itemViewActivity.isFinishing()) {
                        // When this activity is the root of its task, finishAffinity is used
                        // instead of finish.
                        if (itemViewActivity.isTaskRoot()) {
                            ActivityCompat.finishAffinity(itemViewActivity);
                        } else {
                            itemViewActivity.finish();
                        }
                    }
                }
                return;
            case 4:
                final LocationPickerFragment2 locationPickerFragment2 = (LocationPickerFragment2) this.target;
                final List latLngs = (List) value;
                AppHelpers.checkParameterNotNull(locationPickerFragment2, "this$0");
                if (latLngs != null) {
                    // The full list is stored first, so getLatLngs below returns it, and it is
                    // kept even when the map is not ready and no markers are drawn.
                    locationPickerFragment2.setLatLngs(latLngs);
                    LocationPickerController locationPickerFragment = locationPickerFragment2.view;
                    if (locationPickerFragment == null) {
                        // throwUninitializedProperty raises for an unset view; the throw null
                        // after it marks that execution does not continue.
                        AppHelpers.throwUninitializedProperty("view");
                        throw null;
                    } else if (locationPickerFragment.isReady()) {
                        LocationPickerViewModel viewModel = locationPickerFragment2.getViewModel();
                        List<LatLngInfo> storedLatLngs = locationPickerFragment2.getLatLngs();
                        LocationPickerController locationPickerFragment3 = locationPickerFragment2.view;
                        if (locationPickerFragment3 != null) {
                            LatLngBounds bounds = locationPickerFragment3.getBounds();
                            Objects.requireNonNull(viewModel);
                            AppHelpers.checkParameterNotNull(bounds, "bounds");
                            // Keep only the points inside the visible map bounds.
                            ArrayList visibleLatLngs = new ArrayList();
                            if (storedLatLngs != null) {
                                for (LatLngInfo latLngInfo : storedLatLngs) {
                                    AppHelpers.checkParameterNotNull(latLngInfo, "latLng");
                                    // The edges are inclusive. Example: bounds from (10, 20) to
                                    // (11, 21) keep a point at (10, 20.5) and drop a point at
                                    // (11.2, 20.5).
                                    if (bounds.southwest.latitude <= latLngInfo.getLatitude() && bounds.northeast.latitude >= latLngInfo.getLatitude() && bounds.southwest.longitude <= latLngInfo.getLongitude() && bounds.northeast.longitude >= latLngInfo.getLongitude()) {
                                        visibleLatLngs.add(latLngInfo);
                                    }
                                }
                            }
                            LocationPickerController locationPickerFragment4 = locationPickerFragment2.view;
                            if (locationPickerFragment4 != null) {
                                // Only the points that passed the bounds test are handed to the
                                // map.
                                locationPickerFragment4.setMarkerOnMap(visibleLatLngs);
                            } else {
                                AppHelpers.throwUninitializedProperty("view");
                                throw null;
                            }
                        } else {
                            AppHelpers.throwUninitializedProperty("view");
                            throw null;
                        }
                    }
                }
                return;
            case 5:
                final EmailAccessActivity emailAccessActivity = (EmailAccessActivity) this.target;
                NavigationEvent navigationEvent2 = (NavigationEvent) value;
                AppHelpers.checkParameterNotNull(emailAccessActivity, "this$0");
                EmailAccessBinding binding = emailAccessActivity.binding;
                // The binding must be non-null, and the loading view is hidden for every event,
                // including events that do not navigate.
                AppHelpers.requireNotNull(binding);
                binding.loadingView.setVisibility(View.GONE);
                if (navigationEvent2 instanceof NavigateEvent) {
                    NavigateEvent navigateEvent = (NavigateEvent) navigationEvent2;
                    emailAccessActivity.startActivity(navigateEvent.createIntent(emailAccessActivity));
                    // reverseTransition picks the left-to-right slide pair; otherwise the
                    // right-to-left pair used for forward navigation is applied.
                    if (navigateEvent.reverseTransition) {
                        emailAccessActivity.overridePendingTransition(R.anim.slide_out_from_left_to_right, R.anim.slide_in_from_left_to_right);
                    } else {
                        emailAccessActivity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left);
                    }
                    // clearTask finishes this activity and those below it in the task, after the
                    // new activity has been started.
                    if (navigateEvent.clearTask) {
                        emailAccessActivity.finishAffinity();
                    }
                }
                return;
            case 6:
                TermsAccessActivity termsAccessActivity = (TermsAccessActivity) this.target;
                ArrayList countries = (ArrayList) value;
                AppHelpers.checkParameterNotNull(termsAccessActivity, "this$0");
                TermsAccessBinding termsBinding = termsAccessActivity.binding;
                AppHelpers.requireNotNull(termsBinding);
                termsBinding.loadingView.setVisibility(View.GONE);
                // An empty list is treated as a load failure, so an error toast is shown and the
                // screen goes back.
                if (countries.isEmpty()) {
                    Toast.makeText(termsAccessActivity, R.string.generic_err_undefined_error, Toast.LENGTH_SHORT).show();
                    termsAccessActivity.onBackPressed();
                } else {
                    // The popup, the view model's items and the shown list all come from the same
                    // countries list; items is stored on the view model before showItems reads it
                    // back.
                    termsAccessActivity.popup = new CountryPopup(termsAccessActivity, countries, new TermsAccessListener(termsAccessActivity));
                    termsAccessActivity.getTermsViewModel().items = AppInfoUtils.toItems(termsAccessActivity, countries);
                    termsAccessActivity.showItems(termsAccessActivity.getTermsViewModel().items);
                }
                return;
            case 7:
                DiscoverFragment discoverFragment = (DiscoverFragment) this.target;
                Boolean emailVerified = (Boolean) value;
                AppHelpers.checkParameterNotNull(discoverFragment, "this$0");
                // Only a non-null true hides the banner and shows the toast; false or null leave
                // the banner as it is.
                if (emailVerified != null && emailVerified.booleanValue()) {
                    discoverFragment.hideBanner();
                    Toast.makeText(discoverFragment.getContext(), R.string.verify_email_title, Toast.LENGTH_LONG).show();
                }
                return;
            case 8:
                BrowseMapFragment browseMapFragment = (BrowseMapFragment) this.target;
                Boolean showHelper = (Boolean) value;
                AppHelpers.checkParameterNotNull(browseMapFragment, "this$0");
                // A null value throws here, so the condition below always sees a non-null Boolean.
                AppHelpers.requireNotNullNamed(showHelper, "it");
                // The helper is shown only for true, a visible fragment and a mapPage of 1.
                // Every other combination hides it.
                if (showHelper.booleanValue() && browseMapFragment.isVisible() && browseMapFragment.getMapPage() == 1) {
                    LocationHelper locationHelper = browseMapFragment.getLocationHelper();
                    // mapView must be set before a true emission passes the checks; otherwise
                    // throwUninitializedProperty raises.
                    View view = browseMapFragment.mapView;
                    if (view != null) {
                        locationHelper.show(view);
                        return;
                    } else {
                        AppHelpers.throwUninitializedProperty("mapView");
                        throw null;
                    }
                } else {
                    browseMapFragment.getLocationHelper().hide();
                    return;
                }
            case 9:
                ManufacturerItemDetailsActivity manufacturerItemDetailsActivity = (ManufacturerItemDetailsActivity) this.target;
                Boolean bool4 = (Boolean) value;
                AppHelpers.checkParameterNotNull(manufacturerItemDetailsActivity, "this$0");
                // The item is read from the view model and must already be set, or checkNotNull
                // fails.
                Item item = manufacturerItemDetailsActivity.getViewModel().item.getValue();
                AppHelpers.checkNotNull(item);
                if (AppInfoUtils.shouldAdjustBottomNav(item)) {
                    final ManufacturerItemDetailsBinding manufacturerItemDetailsBinding = manufacturerItemDetailsActivity.binding;
                    if (manufacturerItemDetailsBinding == null) {
                        AppHelpers.throwUninitializedProperty("binding");
                        throw null;
                    }
                    View view2 = manufacturerItemDetailsBinding.bottomNavMnu;
                    AppHelpers.requireNotNullNamed(view2, "bottomNavMnu");
                    // The adjustment is handed to a listener on the bottom nav's global layout, so
                    // it works with the laid-out view; the listener gets the view, the binding and
                    // the activity.
                    view2.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(view2, manufacturerItemDetailsBinding, manufacturerItemDetailsActivity));
                }
                String source = manufacturerItemDetailsActivity.getViewModel().getSource();
                // Tracking runs on every emission, with the current source.
                Analytics.trackEvent(AnalyticsEvent.CORE_AVAILABLE_PRODUCT_PRESENTED, "Source", source);
                return;
            default:
                RecommendationActivity recommendationActivity = (RecommendationActivity) this.target;
                UserItemPreferences userItemPreferences = (UserItemPreferences) value;
                AppHelpers.checkParameterNotNull(recommendationActivity, "this$0");
                // A null preferences value throws before applyPreferences is called.
                AppHelpers.requireNotNullNamed(userItemPreferences, "filter");
                recommendationActivity.applyPreferences(userItemPreferences);
                return;
        }
    }
}
