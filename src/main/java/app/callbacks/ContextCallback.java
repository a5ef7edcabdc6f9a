/*
 * Serves as a shared callback for four listener interfaces, each of which reads the same two
 * stored objects under different types. It acts as a Braintree 3-D Secure result handler, an
 * insets consumer that pads a fragment's content view, an Rx error function that retries with a
 * refreshed token after an HTTP 401, and a window-insets listener that emits margins. The objects
 * placed in first and second must match the interface the instance is registered for, because each
 * method casts them directly.
 */
package app.callbacks;

import app.api.ApiService;
import app.userdata.ApiClient;
import auth.TokenRefreshHandler;
import app.checkout.PaymentComponentFragment;
import app.helpers.AppHelpers;
import app.insets.InsetsObserver;
import app.morestuff.MoreStuffFragment;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import app.userdata.UserDataManager;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.app.tgtg.activities.main.MainActivity;
import com.app.tgtg.model.remote.RefreshToken;
import com.braintreepayments.api.ThreeDSecureClient;
import com.braintreepayments.api.ThreeDSecureRequest;
import com.braintreepayments.api.ThreeDSecureResult;
import com.braintreepayments.api.ThreeDSecureResultCallback;

import java.util.Objects;

import retrofit2.HttpException;

public final class ContextCallback implements ThreeDSecureResultCallback, Consumer, Function, OnApplyWindowInsetsListener
{
    public final Object first;
    public final Object second;
    
    public ContextCallback(Object first, Object second)
    {
        this.first = first;
        this.second = second;
    }

    /**
     * Stores the arguments swapped relative to their parameter order, so apply finds the Context
     * in first and the Single in second.
     */
    public ContextCallback(Single toBeResumed, Context context)
    {
        this.second = toBeResumed;
        this.first = context;
    }

    @Override
    public final void onResult(ThreeDSecureResult result, Exception exc)
    {
        PaymentComponentFragment paymentComponentFragment = (PaymentComponentFragment) first;
        ThreeDSecureRequest payload = (ThreeDSecureRequest) second;

        AppHelpers.checkParameterNotNull(paymentComponentFragment, "this$0");
        AppHelpers.checkParameterNotNull(payload, "$payload");
        // The error toast and the continuation are independent: when both exc and result are
        // non-null, the toast shows and verification still continues.
        if(exc != null)
        {
            Toast.makeText(paymentComponentFragment.requireContext(), exc.getMessage(), Toast.LENGTH_SHORT).show();
        }
        if(result != null)
        {
            ThreeDSecureClient client = paymentComponentFragment.getBraintreeClient();
            // Continuation needs the fragment's Braintree client; when that is null the result is
            // dropped.
            if(client != null)
            {
                FragmentActivity requireActivity = paymentComponentFragment.requireActivity();
                client.continuePerformVerification(requireActivity, payload, result);
            }
        }
    }

    @Override
    public final void accept(Object value)
    {
        MoreStuffFragment fragment = (MoreStuffFragment) first;
        MainActivity activity = (MainActivity) second;
        InsetsObserver.Margins margins = (InsetsObserver.Margins) value;
        AppHelpers.checkParameterNotNull(fragment, "this$0");
        AppHelpers.checkParameterNotNull(activity, "$it");
        AppHelpers.checkParameterNotNull(margins, "margins");
        // Left and right padding are kept, top padding is replaced by the inset top, and bottom
        // padding is the inset bottom plus the bottom navigation height. For example, a top of 24,
        // a bottom of 48 and a 56-pixel bar give a top padding of 24 and a bottom padding of 104.
        View contentView = fragment.getBinding().contentView;
        int paddingLeft = contentView.getPaddingLeft();
        int top = margins.top;
        int paddingRight = fragment.getBinding().contentView.getPaddingRight();
        int bottom = margins.bottom;
        contentView.setPadding(paddingLeft, top, paddingRight, activity.getBottomNavViewHeight() + bottom);
    }

    @Override
    public final Object apply(Object value)
    {
        Single toBeResumed = (Single) second;
        Context context = (Context) first;
        Throwable th = (Throwable) value;

        AppHelpers.checkParameterNotNull(toBeResumed, "$toBeResumed");
        AppHelpers.checkParameterNotNull(context, "$context");
        AppHelpers.checkParameterNotNull(th, "throwable");
        // Only an HttpException with code 401 triggers a refresh; every other error is passed back
        // downstream unchanged as Single.error.
        if(!((th instanceof HttpException) && ((HttpException) th).code() == 401))
        {
            return Single.error(th);
        }
        // The ApiClient singleton is created on first need, with true passed to its constructor,
        // and is reused afterwards.
        if(ApiClient.instance == null)
        {
            ApiClient.instance = new ApiClient(true);
        }
        ApiClient apiClient = ApiClient.instance;
        AppHelpers.requireNotNull(apiClient);
        ApiService apiService = apiClient.service;
        // A refresh token must be stored. The refresh request is then flat-mapped into
        // TokenRefreshHandler, which receives the original Single and the context.
        String token = UserDataManager.instance.getRefreshToken();
        AppHelpers.requireNotNull(token);
        Single refreshTokenRx = apiService.refreshTokenRx(new RefreshToken(token));
        TokenRefreshHandler handler = new TokenRefreshHandler(toBeResumed, context);
        Objects.requireNonNull(refreshTokenRx);
        return refreshTokenRx.flatMap(handler);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets)
    {
        InsetsObserver observer = (InsetsObserver) first;
        ObservableEmitter emitter = (ObservableEmitter) second;

        AppHelpers.checkParameterNotNull(observer, "this$0");
        AppHelpers.checkParameterNotNull(emitter, "$emitter");
        AppHelpers.checkParameterNotNull(view, "$noName_0");
        // Insets whose top and bottom are both zero are ignored and emit nothing.
        if(insets.getSystemWindowInsetTop() != 0 || insets.getSystemWindowInsetBottom() != 0)
        {
            // Chain the new margins to the previous ones and emit them
            InsetsObserver.Margins margins = observer.lastMargins =
                    observer.new Margins(insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetBottom(), observer.lastMargins);
            // lastMargins is updated even when the subscription has been disposed, so the next
            // Margins still chains to it.
            // No values are delivered after the subscriber has disposed.
            if(!emitter.isDisposed())
            {
                emitter.onNext(margins);
            }
        }
        // Returning CONSUMED stops the insets from being dispatched further down the view
        // hierarchy.
        return WindowInsetsCompat.CONSUMED;
    }
}
