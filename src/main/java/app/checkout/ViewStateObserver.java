/*
 * Serves as one LiveData observer type for many screens: the id fixed at construction decides what
 * the target is, how the value is cast and which branch runs. Branches cover checkout reservation
 * errors and card pay-button state, opt-in navigation and a tooltip flag, list, impact and
 * preference updates, a full rebuild of the payment-details screen, email-change results, loading
 * indicators, and a default that forwards one-time event content to a callback. Branches share no
 * state besides the target and its own views, view models and bindings. Many return early when the
 * value, view or binding they need is absent.
 */
package app.checkout;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import adapters.ItemListAdapter;

import app.discover.DiscoverFragment;
import app.discover.view.BucketItemsView;
import app.helpers.AppHelpers;
import app.morestuff.MoreStuffFragment;
import app.ui.ConfirmPopup;
import app.ui.CountryPopup;
import app.ui.ErrorDialog;
import app.ui.LoadingPopup;
import app.ui.PaymentTypeIconView;
import app.userdata.UserDataManager;
import extensions.ClickActions;

import com.adyen.checkout.components.GenericComponentState;
import com.app.tgtg.R;
import com.app.tgtg.activities.login.optin.OptInActivity;
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity;
import com.app.tgtg.activities.orderview.OrderActivity;
import com.app.tgtg.activities.recommendation.RecommendationActivity;
import com.app.tgtg.activities.storesignup.StoreSignupCountryFragment;
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.ProfileActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity;
import com.app.tgtg.activities.tabmorestuff.telvarex.TelvaRexActivity;
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListActivity;
import com.app.tgtg.customview.TGTGLoadingView;
import com.app.tgtg.model.remote.Country;
import com.app.tgtg.model.remote.UserItemPreferences;
import com.app.tgtg.model.remote.discover.response.DiscoverBucket;
import com.app.tgtg.model.remote.order.response.CreateOrderResponse;
import com.app.tgtg.model.remote.payment.CardStatus;
import com.app.tgtg.model.remote.payment.PaymentMethods;
import com.app.tgtg.model.remote.payment.PaymentType;
import com.app.tgtg.model.remote.user.response.EmailStatusResponse;
import com.app.tgtg.model.remote.user.response.Impact;

import databinding.MoneySavedBinding;
import databinding.ActivityOrderListBinding;
import databinding.PaymentDetailBinding;
import databinding.PaymentFormBinding;

import resource.Resource;

import favouritePrompt.SyleTraFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import navigation.NavigateEvent;
import navigation.NavigationEvent;

import orderviews.OrderAdapter;

import paymentdetail.AcceptedTypesLayoutListener;
import paymentdetail.PaymentMethodItem;

import preferences.AppPreferences;

import profile.EmailActionResult;
import profile.EmailStatusState;

import profileedit.NeedHelpAction;

import storesignup.CountryFieldClickAction;
import storesignup.CountrySelectedAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * A wrong pairing of id with target or value type fails at the casts with ClassCastException; ids
 * 0 to 13 each have a branch and any other id takes the event-callback path.
 */
public final class ViewStateObserver implements Observer {
    public final int id;
    /**
     * Held as Object and cast per id: a fragment or activity for ids 0 to 13, a Function1 callback
     * for any other id.
     */
    public final Object target;

    public ViewStateObserver(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        boolean noSavedMethod;
        boolean hasVoucher;
        boolean hasExpired;
        switch (this.id) {
            case 0:
                PaymentMethodsFragment paymentMethodsFragment = (PaymentMethodsFragment) this.target;
                CreateOrderResponse.CreateOrderState createOrderState = (CreateOrderResponse.CreateOrderState) value;
                AppHelpers.checkParameterNotNull(paymentMethodsFragment, "this$0");
                // The loading popup may not exist yet; only an existing one is hidden before the
                // error dialog is built.
                LoadingPopup loadingPopup = paymentMethodsFragment.loadingPopup;
                if (loadingPopup != null) {
                    loadingPopup.hide();
                }
                ErrorDialog.Builder builder = new ErrorDialog.Builder();
                int stateIndex;
                // A null state gets index -1, which, like ordinal 0 or any ordinal above 5, falls
                // through to the unknown-state text; a dialog is shown for every value.
                if (createOrderState != null) {
                    stateIndex = createOrderState.ordinal();
                } else {
                    stateIndex = -1;
                }
                // Ordinal mapping: 1 user blocked, 2 sale closed, 3 sold out, 4 over user limit, 5
                // insufficient stock. For example ordinal 3 passes the checks for 1 and 2 and
                // stops at the sold-out text.
                if (stateIndex != 1) {
                    if (stateIndex != 2) {
                        if (stateIndex != 3) {
                            if (stateIndex != 4) {
                                if (stateIndex != 5) {
                                    builder.setTitle(R.string.reservation_error_title_unknown_state);
                                    builder.setDescription(R.string.reservation_error_description_unknown_state);
                                } else {
                                    builder.setTitle(R.string.reservation_error_title_insufficient_stock);
                                    builder.setDescription(R.string.reservation_error_description_insufficient_stock);
                                }
                            } else {
                                builder.setTitle(R.string.reservation_error_title_over_user_limit);
                                builder.setDescription(R.string.reservation_error_description_over_user_limit);
                            }
                        } else {
                            builder.setTitle(R.string.reservation_error_title_sold_out);
                            builder.setDescription(R.string.reservation_error_description_sold_out);
                        }
                    } else {
                        builder.setTitle(R.string.reservation_error_title_sale_closed);
                        builder.setDescription(R.string.reservation_error_description_sale_closed);
                        // Only sale closed also sets a custom button label, passed through the
                        // builder's args under "button_text".
                        builder.args.putInt("button_text", R.string.reservation_error_btn_sale_closed);
                    }
                } else {
                    builder.setTitle(R.string.reservation_error_title_user_blocked);
                    builder.setDescription(R.string.reservation_error_description_user_blocked);
                }
                paymentMethodsFragment.showErrorDialog(builder);
                return;
            case 1:
                // Card form for id 1: unlike the generic path in PaymentObserver, title and price
                // are left alone; only the pay button's enabled flag is synced with validity and
                // its tap rebound to submit this state.
                CheckoutFragment checkoutFragment = (CheckoutFragment) this.target;
                GenericComponentState genericComponentState = (GenericComponentState) value;
                AppHelpers.checkParameterNotNull(checkoutFragment, "this$0");
                // The binding is read only while the view exists; once the view is gone nothing
                // changes and the earlier click action stays in place.
                if (checkoutFragment.getView() != null) {
                    PaymentFormBinding formBinding = checkoutFragment.binding;
                    AppHelpers.requireNotNull(formBinding);
                    formBinding.btnPay.setEnabled(genericComponentState.isValid());
                    PaymentFormBinding formBinding2 = checkoutFragment.binding;
                    AppHelpers.requireNotNull(formBinding2);
                    Button payButton = formBinding2.btnPay;
                    AppHelpers.requireNotNullNamed(payButton, "binding.btnPay");
                    // A new PaySubmitAction per change keeps the button tied to the most recent
                    // component state.
                    PaySubmitAction cardPaymentSubmitLambda = new PaySubmitAction(checkoutFragment, genericComponentState);
                    ClickActions.setClickAction(payButton, cardPaymentSubmitLambda);
                    return;
                }
                return;
            case 2:
                // Id 2: a null flag fails the non-null check; true shows the discover tooltip only
                // while the fragment is attached to an activity, and false does nothing.
                SyleTraFragment syleTraFragment = (SyleTraFragment) this.target;
                Boolean showTooltip = (Boolean) value;
                AppHelpers.checkParameterNotNull(syleTraFragment, "this$0");
                AppHelpers.requireNotNullNamed(showTooltip, "error");
                if (showTooltip.booleanValue()) {
                    FragmentActivity activity = syleTraFragment.getActivity();
                    if (activity != null) {
                        syleTraFragment.showDiscoverTooltip(activity);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                // Id 3: only NavigateEvent values act and any other NavigationEvent is ignored;
                // reOptIn, pushSeen and pushOptInEnabled choose among three outcomes.
                OptInActivity optInActivity = (OptInActivity) this.target;
                NavigationEvent event = (NavigationEvent) value;
                AppHelpers.checkParameterNotNull(optInActivity, "this$0");
                if (event instanceof NavigateEvent) {
                    // First-time opt-in: the activity finishes and the event's target opens with a
                    // right-to-left slide.
                    if (!optInActivity.reOptIn) {
                        optInActivity.finish();
                        optInActivity.startActivity(((NavigateEvent) event).createIntent(optInActivity));
                        optInActivity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left);
                    } else if (!optInActivity.reOptIn || optInActivity.pushSeen || !optInActivity.pushOptInEnabled) {
                        optInActivity.finish();
                        optInActivity.overridePendingTransition(R.anim.stay, R.anim.slide_out_from_top_to_bottom);
                    } else {
                        // Remaining case, a re-opt-in whose push prompt is unseen and enabled: the
                        // seen flag is stored under a key built by AppHelpers.formatMessage from
                        // the user id and "_reOptInPushSeen", then the target opens, and unlike
                        // the other two outcomes this activity is not finished.
                        String userId = UserDataManager.instance.getCurrentUser().getUserId();
                        SharedPreferences sharedPreferences = AppPreferences.usersettings;
                        if (sharedPreferences != null) {
                            sharedPreferences.edit().putBoolean(AppHelpers.formatMessage(userId, "_reOptInPushSeen"), true).apply();
                            optInActivity.startActivity(((NavigateEvent) event).createIntent(optInActivity));
                            optInActivity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left);
                            return;
                        }
                        // usersettings must be initialized before this path; when it is null the
                        // uninitialized-property error is raised and nothing is stored or opened.
                        AppHelpers.throwUninitializedProperty("usersettings");
                        throw null;
                    }
                }
                return;
            case 4:
                // Id 4: a null bucket, or a bucket view not yet available, leaves the screen
                // unchanged; otherwise the items are shown with the bucket's display and filler
                // types.
                DiscoverFragment discoverFragment = (DiscoverFragment) this.target;
                DiscoverBucket discoverBucket = (DiscoverBucket) value;
                AppHelpers.checkParameterNotNull(discoverFragment, "this$0");
                if (discoverBucket != null) {
                    BucketItemsView bucketItemsView = discoverFragment.getBucketItemsView();
                    if (bucketItemsView != null) {
                        bucketItemsView.showItems(discoverBucket.getItems(), discoverBucket.getDisplayType(), discoverBucket.getFillerType());
                    }
                    return;
                }
                return;
            case 5:
                // Id 5: the flag reports whether loading succeeded. A null value is ignored; false
                // adds a short error toast, and both true and false then close the activity unless
                // it is already finishing.
                ManufacturerItemDetailsActivity manufacturerItemDetailsActivity = (ManufacturerItemDetailsActivity) this.target;
                Boolean loaded = (Boolean) value;
                AppHelpers.checkParameterNotNull(manufacturerItemDetailsActivity, "this$0");
                if (loaded != null) {
                    if (!loaded.booleanValue()) {
                        Toast.makeText(manufacturerItemDetailsActivity, manufacturerItemDetailsActivity.getString(R.string.item_view_error_on_load_store), Toast.LENGTH_SHORT).show();
                    }
                    if (!manufacturerItemDetailsActivity.isFinishing()) {
                        // As the task root, it leaves through ActivityCompat.finishAffinity instead
                        // of a plain finish.
                        if (manufacturerItemDetailsActivity.isTaskRoot()) {
                            ActivityCompat.finishAffinity(manufacturerItemDetailsActivity);
                            return;
                        } else {
                            manufacturerItemDetailsActivity.finish();
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 6:
                // Id 6: only a non-null impact reaches setImpact; null keeps whatever is already
                // shown.
                MoreStuffFragment moreStuffFragment = (MoreStuffFragment) this.target;
                Impact impact = (Impact) value;
                AppHelpers.checkParameterNotNull(moreStuffFragment, "this$0");
                if (impact != null) {
                    moreStuffFragment.setImpact(impact);
                    return;
                }
                return;
            case 7:
                // Id 7: the enabled flag is written to the adapter on every change, and a null
                // flag fails the non-null check. A full notifyDataSetChanged redraw runs only when
                // the adapter holds items.
                OrderActivity orderActivity = (OrderActivity) this.target;
                Boolean enabled = (Boolean) value;
                AppHelpers.checkParameterNotNull(orderActivity, "this$0");
                OrderAdapter orderItemsAdapter = orderActivity.getAdapter();
                AppHelpers.requireNotNullNamed(enabled, "it");
                boolean booleanValue = enabled.booleanValue();
                orderItemsAdapter.enabled = booleanValue;
                if (orderItemsAdapter.getItemCount() > 0) {
                    orderItemsAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 8:
                RecommendationActivity recommendationActivity = (RecommendationActivity) this.target;
                // Id 8: the preferences must be non-null and are passed unchanged to
                // applyPreferences.
                UserItemPreferences userItemPreferences = (UserItemPreferences) value;
                AppHelpers.checkParameterNotNull(recommendationActivity, "this$0");
                AppHelpers.requireNotNullNamed(userItemPreferences, "filter");
                recommendationActivity.applyPreferences(userItemPreferences);
                return;
            case 9:
                // Id 9: every new country list replaces countryPopup with a fresh popup whose
                // selection goes to CountrySelectedAction, and rebinds the country field's tap to
                // CountryFieldClickAction.
                StoreSignupCountryFragment storeSignupCountryFragment = (StoreSignupCountryFragment) this.target;
                ArrayList countries = (ArrayList) value;
                AppHelpers.checkParameterNotNull(storeSignupCountryFragment, "this$0");
                Context context = storeSignupCountryFragment.getContext();
                // The list must be non-null; a null list fails here before any popup is built.
                AppHelpers.requireNotNullNamed(countries, "countries");
                CountrySelectedAction countrySelectedAction = new CountrySelectedAction(storeSignupCountryFragment);
                storeSignupCountryFragment.countryPopup = new CountryPopup(context, countries, countrySelectedAction);
                TextView textView = storeSignupCountryFragment.countryField;
                if (textView != null) {
                    ClickActions.setClickAction(textView, new CountryFieldClickAction(storeSignupCountryFragment));
                }
                // The field text is set only when the view model already holds a selected country;
                // otherwise the field keeps its current text.
                Country country = storeSignupCountryFragment.getViewModel().selectedCountry;
                if (country != null) {
                    TextView countryField = storeSignupCountryFragment.countryField;
                    if (countryField != null) {
                        countryField.setText(country.getDisplayName());
                    }
                    return;
                }
                return;
            case 10:
                // Id 10 rebuilds the payment-details screen from the full method list: reveal
                // content and hide the loader, refill the saved and expired lists, show the
                // expired section if needed, rebuild the accepted-type icons, then set voucher and
                // no-saved-method visibility. The expired-section check must come after the refill
                // because it reads the adapter just filled.
                PaymentDetailActivity paymentDetailActivity = (PaymentDetailActivity) this.target;
                ArrayList<PaymentMethods> methods = (ArrayList<PaymentMethods>) value;
                AppHelpers.checkParameterNotNull(paymentDetailActivity, "this$0");
                PaymentDetailBinding detailBinding = paymentDetailActivity.binding;
                // Every null binding along this path ends in throwUninitializedProperty for
                // "binding"; a throw null follows, which in Java raises NullPointerException if
                // that call returns.
                if (detailBinding != null) {
                    View scrollView = detailBinding.scrollView;
                    AppHelpers.requireNotNullNamed(scrollView, "binding.scrollView");
                    scrollView.setVisibility(View.VISIBLE);
                    PaymentDetailBinding detailBinding2 = paymentDetailActivity.binding;
                    if (detailBinding2 != null) {
                        TGTGLoadingView loadingView = detailBinding2.loadingAnimation;
                        AppHelpers.requireNotNullNamed(loadingView, "binding.loadingAnimation");
                        loadingView.setVisibility(View.GONE);
                        // Both adapters are cleared before refilling so repeated updates do not
                        // stack duplicate rows.
                        ItemListAdapter<PaymentMethodItem> savedAdapter = paymentDetailActivity.savedMethodsAdapter;
                        if (savedAdapter != null) {
                            savedAdapter.clear();
                        }
                        ItemListAdapter<PaymentMethodItem> expiredAdapter = paymentDetailActivity.expiredMethodsAdapter;
                        if (expiredAdapter != null) {
                            expiredAdapter.clear();
                        }
                        if (methods != null) {
                            for (PaymentMethods paymentMethods : methods) {
                                AppHelpers.requireNotNull(paymentMethods);
                                // Only entries whose provider type is "adyenSavedPaymentMethod" or
                                // "braintreeSavedPaymentMethod" are listed; EXPIRED cards go to
                                // the expired adapter and any other status to the saved one, while
                                // other provider types are skipped.
                                if (AppHelpers.equalsNullSafe(paymentMethods.getProviderType(), "adyenSavedPaymentMethod") || AppHelpers.equalsNullSafe(paymentMethods.getProviderType(), "braintreeSavedPaymentMethod")) {
                                    if (paymentMethods.getCardStatus() == CardStatus.EXPIRED) {
                                        ItemListAdapter<PaymentMethodItem> expiredTarget = paymentDetailActivity.expiredMethodsAdapter;
                                        if (expiredTarget != null) {
                                            expiredTarget.add(new PaymentMethodItem(paymentMethods));
                                        }
                                    } else {
                                        ItemListAdapter<PaymentMethodItem> savedTarget = paymentDetailActivity.savedMethodsAdapter;
                                        if (savedTarget != null) {
                                            savedTarget.add(new PaymentMethodItem(paymentMethods));
                                        }
                                    }
                                }
                            }
                        }
                        PaymentDetailBinding detailBinding3 = paymentDetailActivity.binding;
                        if (detailBinding3 != null) {
                            View expiredLayout = detailBinding3.expiredLayout;
                            AppHelpers.requireNotNullNamed(expiredLayout, "binding.expiredLayout");
                            ItemListAdapter<PaymentMethodItem> expiredCheck = paymentDetailActivity.expiredMethodsAdapter;
                            // The expired section shows only when it has at least one item; a null
                            // adapter counts as none.
                            if (expiredCheck == null || expiredCheck.getItemCount() < 1) {
                                hasExpired = false;
                            } else {
                                hasExpired = true;
                            }
                            expiredLayout.setVisibility(hasExpired ? View.VISIBLE : View.GONE);
                            // The accepted-types row is rebuilt only for a non-empty list; with a
                            // null or empty list the old icons and the other-methods section are
                            // left as they are.
                            if (methods != null && !methods.isEmpty()) {
                                PaymentDetailBinding detailBinding4 = paymentDetailActivity.binding;
                                if (detailBinding4 != null) {
                                    detailBinding4.llAcceptedPaymentTypes.removeAllViews();
                                    for (PaymentMethods paymentMethods2 : methods) {
                                        AppHelpers.requireNotNull(paymentMethods2);
                                        // One icon per "adyenPaymentMethod" entry, taken from its
                                        // PaymentType's icon resource; saved-method entries add no
                                        // icon.
                                        if (AppHelpers.equalsNullSafe(paymentMethods2.getProviderType(), "adyenPaymentMethod")) {
                                            PaymentType paymentType = paymentMethods2.getPaymentType();
                                            AppHelpers.requireNotNull(paymentType);
                                            PaymentTypeIconView iconView = new PaymentTypeIconView(paymentDetailActivity, paymentType.getIconResId());
                                            PaymentDetailBinding detailBinding5 = paymentDetailActivity.binding;
                                            if (detailBinding5 != null) {
                                                detailBinding5.llAcceptedPaymentTypes.addView(iconView);
                                            } else {
                                                AppHelpers.throwUninitializedProperty("binding");
                                                throw null;
                                            }
                                        }
                                    }
                                    PaymentDetailBinding detailBinding6 = paymentDetailActivity.binding;
                                    if (detailBinding6 != null) {
                                        // With more than three icons a global-layout listener is
                                        // added, given the row, the activity and the list; with
                                        // three or fewer none is added. For example two
                                        // adyenPaymentMethod entries give two icons and no
                                        // listener.
                                        if (detailBinding6.llAcceptedPaymentTypes.getChildCount() > 3) {
                                            PaymentDetailBinding detailBinding7 = paymentDetailActivity.binding;
                                            if (detailBinding7 != null) {
                                                View acceptedTypes = detailBinding7.llAcceptedPaymentTypes;
                                                AppHelpers.requireNotNullNamed(acceptedTypes, "binding.llAcceptedPaymentTypes");
                                                acceptedTypes.getViewTreeObserver().addOnGlobalLayoutListener(new AcceptedTypesLayoutListener(acceptedTypes, paymentDetailActivity, methods));
                                            } else {
                                                AppHelpers.throwUninitializedProperty("binding");
                                                throw null;
                                            }
                                        }
                                        PaymentDetailBinding detailBinding8 = paymentDetailActivity.binding;
                                        if (detailBinding8 != null) {
                                            View otherMethods = detailBinding8.clOtherMethods;
                                            AppHelpers.requireNotNullNamed(otherMethods, "binding.clOtherMethods");
                                            otherMethods.setVisibility(View.VISIBLE);
                                        } else {
                                            AppHelpers.throwUninitializedProperty("binding");
                                            throw null;
                                        }
                                    } else {
                                        AppHelpers.throwUninitializedProperty("binding");
                                        throw null;
                                    }
                                } else {
                                    AppHelpers.throwUninitializedProperty("binding");
                                    throw null;
                                }
                            }
                            // A null list passes every earlier guard but fails this check, after
                            // the views above have already been changed.
                            AppHelpers.requireNotNullNamed(methods, "it");
                            hasVoucher = false;
                            // Voucher rows show when any entry has PaymentType.VOUCHER, whatever
                            // its provider type; the loop stops at the first match.
                            if (!methods.isEmpty()) {
                                for (PaymentMethods paymentMethods3 : methods) {
                                    if (paymentMethods3.getPaymentType() == PaymentType.VOUCHER) {
                                        hasVoucher = true;
                                        break;
                                    }
                                }
                            }
                            PaymentDetailBinding detailBinding9 = paymentDetailActivity.binding;
                            if (detailBinding9 != null) {
                                View vouchersView = detailBinding9.rvActiveVouchers;
                                AppHelpers.requireNotNullNamed(vouchersView, "binding.rvActiveVouchers");
                                vouchersView.setVisibility(hasVoucher ? View.VISIBLE : View.GONE);
                                Object savedMethod = null;
                                // Looks for the first saved-provider entry, and an expired saved
                                // card counts. For [expired adyenSavedPaymentMethod,
                                // adyenPaymentMethod VOUCHER] the expired section, one icon, the
                                // vouchers list and other methods show, and showNoSavedMethods
                                // gets false.
                                Iterator<PaymentMethods> iterator = methods.iterator();
                                while (iterator.hasNext()) {
                                    PaymentMethods candidate = iterator.next();
                                    if (AppHelpers.equalsNullSafe(candidate.getProviderType(), "adyenSavedPaymentMethod") || AppHelpers.equalsNullSafe(candidate.getProviderType(), "braintreeSavedPaymentMethod")) {
                                        savedMethod = candidate;
                                        break;
                                    }
                                }
                                if (savedMethod == null) {
                                    noSavedMethod = true;
                                } else {
                                    noSavedMethod = false;
                                }
                                paymentDetailActivity.showNoSavedMethods(noSavedMethod);
                                return;
                            }
                            AppHelpers.throwUninitializedProperty("binding");
                            throw null;
                        }
                        AppHelpers.throwUninitializedProperty("binding");
                        throw null;
                    }
                    AppHelpers.throwUninitializedProperty("binding");
                    throw null;
                }
                AppHelpers.throwUninitializedProperty("binding");
                throw null;
            case 11:
                // Id 11: a null result is ignored, and a failed one opens an error popup whose
                // negative button runs NeedHelpAction. For a success the action code picks the
                // step; 0 maps to -1 and, like any code above 3, does nothing.
                EditDataActivity editDataActivity = (EditDataActivity) this.target;
                EmailActionResult emailActionResult = (EmailActionResult) value;
                AppHelpers.checkParameterNotNull(editDataActivity, "this$0");
                if (emailActionResult != null) {
                    if (emailActionResult.success) {
                        int action = emailActionResult.action;
                        int actionIndex = -1;
                        if (action != 0) {
                            actionIndex = action;
                        }
                        if (actionIndex != 1) {
                            if (actionIndex != 2) {
                                if (actionIndex == 3) {
                                    // Action 3: a verified email opens the profile with a slide
                                    // transition; an unverified one is sent back to
                                    // requestVerification(1), the same call action 2 makes.
                                    if (editDataActivity.getViewModel().getUserDataManager().getCurrentUser().isUserEmailVerified()) {
                                        editDataActivity.startActivity(new Intent(editDataActivity, ProfileActivity.class));
                                        editDataActivity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left);
                                        return;
                                    } else {
                                        editDataActivity.getViewModel().requestVerification(1);
                                        return;
                                    }
                                } else {
                                    return;
                                }
                            } else {
                                // Action 2 asks the view model for verification with argument 1
                                // and shows nothing itself.
                                editDataActivity.getViewModel().requestVerification(1);
                                return;
                            }
                        } else {
                            // Action 1: the confirmation text is filled with the pending email
                            // from the view model's current email status; pendingEmail stays null
                            // when there is no status or no response.
                            String string = editDataActivity.getResources().getString(R.string.profile_email_dialog_confirmation_description);
                            AppHelpers.requireNotNullNamed(string, "resources.getString(R.st\u2026confirmation_description)");
                            Object[] objArr = new Object[1];
                            Object pendingEmail = null;
                            EmailStatusState statusState = (EmailStatusState) editDataActivity.getViewModel().emailStatus.getValue();
                            if (statusState != null) {
                                EmailStatusResponse emailStatus = statusState.response;
                                if (emailStatus != null) {
                                    pendingEmail = emailStatus.getPending_email();
                                }
                            }
                            objArr[0] = pendingEmail;
                            // String.format fills the description's placeholder with the single
                            // argument; Arrays.copyOf only copies that one-element array.
                            String format = String.format(string, Arrays.copyOf(objArr, 1));
                            ConfirmPopup confirmPopup = new ConfirmPopup(editDataActivity);
                            confirmPopup.setTitle(R.string.profile_email_dialog_confirmation_title);
                            confirmPopup.setDescription(format);
                            confirmPopup.setConfirmText(R.string.profile_email_dialog_confirmation);
                            confirmPopup.setFocusable(false);
                            confirmPopup.show();
                            return;
                        }
                    } else {
                        ConfirmPopup errorPopup = new ConfirmPopup(editDataActivity);
                        errorPopup.setTitle(R.string.email_something_wrong_dialog_title);
                        errorPopup.setDescription(R.string.email_something_wrong_dialog_description);
                        errorPopup.setConfirmText(R.string.email_something_wrong_dialog_confirmation);
                        errorPopup.setNegativeText(R.string.email_something_wrong_dialog_need_help);
                        errorPopup.setFocusable(false);
                        errorPopup.setNegativeAction(new NeedHelpAction(editDataActivity));
                        errorPopup.show();
                        return;
                    }
                } else {
                    return;
                }
            case 12:
                // Id 12: true shows the loading popup over the binding's root view, false hides it
                // and null is ignored; a null binding on the show path raises the
                // uninitialized-property error.
                TelvaRexActivity telvaRexActivity = (TelvaRexActivity) this.target;
                Boolean loading = (Boolean) value;
                AppHelpers.checkParameterNotNull(telvaRexActivity, "this$0");
                if (loading != null) {
                    boolean isLoading = loading.booleanValue();
                    if (isLoading) {
                        LoadingPopup telvaRexLoadingPopup = telvaRexActivity.getLoadingPopup();
                        MoneySavedBinding telvaRexBinding = telvaRexActivity.binding;
                        if (telvaRexBinding != null) {
                            telvaRexLoadingPopup.show(telvaRexBinding.getRoot());
                            return;
                        }
                        AppHelpers.throwUninitializedProperty("binding");
                        throw null;
                    } else {
                        telvaRexActivity.getLoadingPopup().hide();
                        return;
                    }
                } else {
                    return;
                }
            case 13:
                // Id 13: the loader shows only on a first load, when loading is true and the
                // orders LiveData still holds null. Loading true with a non-null order list takes
                // the hide branch, so orders already shown stay visible without an overlay.
                OrderListActivity orderListActivity = (OrderListActivity) this.target;
                Boolean ordersLoading = (Boolean) value;
                AppHelpers.checkParameterNotNull(orderListActivity, "this$0");
                if (ordersLoading != null) {
                    if (ordersLoading.booleanValue() && orderListActivity.getViewModel().getOrders().getValue() == null) {
                        LoadingPopup helper = orderListActivity.getHelper();
                        ActivityOrderListBinding orderListBinding = orderListActivity.binding;
                        if (orderListBinding != null) {
                            helper.show(orderListBinding.getRoot());
                            return;
                        }
                        AppHelpers.throwUninitializedProperty("binding");
                        throw null;
                    } else {
                        orderListActivity.getHelper().hide();
                        return;
                    }
                } else {
                    return;
                }
            default:
                // Any other id: the target is a callback and the value a Resource event. A null
                // resource, or one whose content was already taken, invokes nothing; otherwise the
                // callback gets the content.
                Function1<Object, Unit> clickCallback = (Function1<Object, Unit>) this.target;
                Resource<?> resource = (Resource<?>) value;
                AppHelpers.checkParameterNotNull(clickCallback, "$onEventUnhandled");
                if (resource != null) {
                    // the content is delivered only once; later reads see it as handled
                    Object content = resource.getContentIfNotHandled();
                    // Content that comes back null is skipped the same way as already handled
                    // content, so the callback never receives null.
                    if (content != null) {
                        clickCallback.invoke(content);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
