package app.checkout;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.FragmentActivity;

import com.app.tgtg.R;
import com.app.tgtg.model.remote.payment.Price;
import com.braintreepayments.api.BraintreeException;
import com.braintreepayments.api.GooglePayActivity;
import com.braintreepayments.api.b1_2;
import com.braintreepayments.api.m1_2;
import com.braintreepayments.api.n_2;
import com.braintreepayments.api.t0_2;
import com.braintreepayments.api.u0_2;
import com.braintreepayments.api.v0_2;

import app.helpers.AppHelpers;
import app.ui.LoadingPopup;
import encoding.PayloadEncoding;
import metrics.ClientMetrics;
import persistence.EventStore;
import refs.ValueRef;
import validation.Checks;
import wallet.PaymentTransactionInfo;

import java.util.Map;
import java.util.Objects;

/**
 * The four untyped fields are read differently by each method. a() reads them as price ref, price,
 * fragment and Google Pay client. apply() reads them as store, query, metrics map and builder.
 * Construct it with the order and types of the method you will call.
 */
public final class GooglePayRequestCallback
        implements EventStore.Function {

    public final Object input;
    public final Object owner;
    public final Object source;
    public final Object target;

    public GooglePayRequestCallback(Object input, Object owner, Object source, Object target) {
        this.input = input;
        this.owner = owner;
        this.source = source;
        this.target = target;
    }

    /**
     * Builds and starts the Google Pay request once readiness is known. A false readiness only
     * reports a payment error.
     */
    public final void a(boolean isReadyToPay, Exception error) {
        ValueRef price = (ValueRef) input;
        Price priceValue = (Price) owner;
        PaymentComponentFragment paymentFragment = (PaymentComponentFragment) this.source;
        v0_2 googlePayClient = (v0_2) target;
        PaymentComponentFragment.Companion companion = PaymentComponentFragment.COMPANION;
        AppHelpers.checkParameterNotNull(price, "$value");
        AppHelpers.checkParameterNotNull(paymentFragment, "this$0");
        AppHelpers.checkParameterNotNull(googlePayClient, "$it");
        if (isReadyToPay) {
            b1_2 request = new b1_2();
            PaymentTransactionInfo transactionInfo = new PaymentTransactionInfo();
            // The price is sent as the text of the ref's value.
            transactionInfo.totalPrice = String.valueOf(price.value);
            // Per the switch's own messages, 3 is the final-price status, so a total price is
            // required.
            transactionInfo.totalPriceStatus = 3;
            String currency = priceValue.getCurrency();
            // A null currency fails here, before any request is built.
            AppHelpers.requireNotNull(currency);
            transactionInfo.currencyCode = currency;
            Checks.checkNotNull(currency, "currencyCode must be set!");
            switch(transactionInfo.totalPriceStatus) {
                case 1:
                    break;
                case 2:
                    Checks.checkNotNull(transactionInfo.totalPrice, "An estimated total price must be set if totalPriceStatus is set to WalletConstants.TOTAL_PRICE_STATUS_ESTIMATED!");
                    break;
                case 3:
                    Checks.checkNotNull(transactionInfo.totalPrice, "An final total price must be set if totalPriceStatus is set to WalletConstants.TOTAL_PRICE_STATUS_FINAL!");
                    break;
                default:
                    throw new IllegalArgumentException("totalPriceStatus must be set to one of WalletConstants.TotalPriceStatus!");
            }

            request.a = transactionInfo;
            LoadingPopup loadingPopup = paymentFragment.loadingPopup;
            if (loadingPopup != null) {
                loadingPopup.hide();
            }

            FragmentActivity activity = paymentFragment.requireActivity();
            t0_2 listener = new t0_2(googlePayClient);
            // The selection event is logged before the manifest check, so a failed setup logs both
            // "selected" and "failed".
            googlePayClient.a.e("google-payment.selected");
            n_2 braintreeClient = googlePayClient.a;
            m1_2 configuration = braintreeClient.h;
            Context context = braintreeClient.g;
            Objects.requireNonNull(configuration);

            // find GooglePayActivity among the activities declared in the manifest
            ActivityInfo activityInfo = null;
            try {
                // If the package is not found, activityInfo stays null and the request fails below
                // with a BraintreeException.
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
                ActivityInfo[] activities = packageInfo.activities;
                if (activities != null) {

                    for (int i = 0, length = activities.length; i < length; i++) {
                        ActivityInfo info = activities[i];
                        if (info.name.equals(GooglePayActivity.class.getName())) {
                            activityInfo = info;
                            break;
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }

            // The request goes ahead only if GooglePayActivity is declared with the
            // bt_transparent_activity theme. Otherwise the listener gets the failure and
            // "google-payment.failed" is logged.
            if (activityInfo != null &&
                    activityInfo.getThemeResource() == R.style.bt_transparent_activity) {
                if (request.a == null) {
                    listener.a(new BraintreeException("Cannot pass null TransactionInfo to requestPayment"));
                    googlePayClient.a.e("google-payment.failed");
                } else {
                    googlePayClient.a.c(new u0_2(googlePayClient, listener, request, activity));
                }
            } else {
                listener.a(new BraintreeException("GooglePayActivity was not found in the Android manifest, or did not have a theme of R.style.bt_transparent_activity"));
                googlePayClient.a.e("google-payment.failed");
            }

            // This runs after the request was started, so an error passed with a ready result
            // reports an error as well.
            if (error != null) {
                paymentFragment.onPaymentError();
            }

        } else {
            paymentFragment.onPaymentError();
        }
    }

    @Override
    public final Object apply(Object databaseObject) {
        EventStore store = (EventStore) this.input;
        String query = (String) this.owner;
        Map metricsMap = (Map) this.source;
        ClientMetrics.Builder builder = (ClientMetrics.Builder) this.target;
        SQLiteDatabase database = (SQLiteDatabase)databaseObject;

        PayloadEncoding encoding = EventStore.ENCODING;
        // Fails fast on a null store, before the query runs.
        Objects.requireNonNull(store);
        return (ClientMetrics) EventStore.tryWithCursor(database.rawQuery(query, new String[0]), new com.adyen.checkout.googlepay.a_2(store, metricsMap, builder));

    }

}
