package app.callbacks;

import api.ApiClient;
import app.api.ApiService;
import auth.TokenRefreshHandler;
import app.checkout.PaymentComponentFragment;
import databinding.FragmentMoreStuffBinding;
import delivery.ScheduleCallback;
import disposables.Resource;
import disposal.DisposalState;
import features.AppSettings;
import guard.ErrorGuard;
import app.helpers.AppHelpers;
import insets.InsetsObserver;
import app.morestuff.MoreStuffFragment;
import reactive.ValueConsumer;
import reactive.ValueFunction;
import result.Outcome;
import rx.Stream;
import rx.StreamEmitter;
import rxcreate.CreatedStream;
import rxops.ChainedStream;
import rxops.FailedStream;
import sdk.Sdk;
import sdk.UserSettings;
import sync.SyncGuard;
import tasks.SuccessListener;
import tasks.TaskSource;
import tracking.EventTracker;
import tracking.SettingsLoader;
import transport.DeliveryContext;
import upload.EventUploader;
import app.userdata.UserDataManager;
import viewcompat.InsetsListener;
import viewcompat.WindowInsetsWrapper;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import bo.app.l1_2;

import com.app.tgtg.activities.main.MainActivity;
import com.app.tgtg.model.remote.RefreshToken;
import com.braintreepayments.api.a3_2;
import com.braintreepayments.api.b3_2;
import com.braintreepayments.api.c3_2;
import com.braintreepayments.api.t2_2;
import com.braintreepayments.api.u2_2;
import com.braintreepayments.api.v2_2;

import java.util.List;
import java.util.Objects;

import retrofit2.HttpException;

/**
 * Holds two values whose meaning depends on which callback method is used. Each method casts them
 * to its own types.
 */
public final class ContextCallback implements ScheduleCallback, SuccessListener, c3_2, ValueConsumer, ValueFunction, SettingsLoader.Callback,
        SyncGuard.GuardedWork, InsetsListener
{
    public final Object first;
    public final Object second;
    
    public ContextCallback(Object first, Object second)
    {
        this.first = first;
        this.second = second;
    }

    /**
     * This constructor stores the context in first and the stream in second, the reverse of the
     * parameter order. apply reads them that way.
     */
    public ContextCallback(Stream toBeResumed, Context context)
    {
        this.second = toBeResumed;
        this.first = context;
    }

    public final void initAnalytics()
    {
        AppSettings settings = (AppSettings) first;
        String appId = (String) second;
        EventTracker instance = EventTracker.INSTANCE;
        if(!ErrorGuard.isDisabled(EventTracker.class))
        {
            try
            {
                AppHelpers.checkParameterNotNull(appId, "$appId");
                boolean z = false;
                // Tracking starts only when settings exist and enable it and the user-level
                // tracking setting is also on. If UserSettings is disabled by the guard, z stays
                // false and the tracker is not started.
                boolean z2 = settings != null && settings.trackingEnabled;
                Sdk sdkInstance = Sdk.INSTANCE;
                UserSettings userSettings = UserSettings.INSTANCE;
                if(!ErrorGuard.isDisabled(UserSettings.class))
                {
                    try
                    {
                        userSettings.initialize();
                        z = UserSettings.trackingSetting.isEnabled();
                    }
                    catch(Throwable th)
                    {
                        ErrorGuard.handle(th, UserSettings.class);
                    }
                }
                if(z2 && z)
                {
                    EventTracker.INSTANCE.start(appId);
                }
            }
            catch(Throwable th2)
            {
                // Anything thrown in the try, including by the null check on appId, is reported
                // against EventTracker.
                ErrorGuard.handle(th2, EventTracker.class);
            }
        }
    }

    @Override
    public final void onSuccess(Object o)
    {
        l1_2.b((Context)first, (List)second, (Void)o);
    }

    @Override
    public final void onSchedule(Exception exc)
    {
        TaskSource source = (TaskSource) first;
        Outcome outcome = (Outcome) second;

        // Exactly one of fail or complete is called for each schedule result.
        if(exc != null)
        {
            source.fail(exc);
            return;
        }
        source.complete(outcome);
    }

    @Override
    public final void b(b3_2 result, Exception exc)
    {
        PaymentComponentFragment paymentComponentFragment = (PaymentComponentFragment) first;
        a3_2 payload = (a3_2) second;
        PaymentComponentFragment.Companion companion = PaymentComponentFragment.Companion;

        AppHelpers.checkParameterNotNull(paymentComponentFragment, "this$0");
        AppHelpers.checkParameterNotNull(payload, "$payload");
        // The error toast does not stop processing, so if a result also arrived it is still handed
        // to the client. Duration 0 is Toast.LENGTH_SHORT.
        if(exc != null)
        {
            Toast.makeText(paymentComponentFragment.requireContext(), exc.getMessage(), 0).show();
        }
        if(result != null)
        {
            v2_2 client = paymentComponentFragment.braintreeClient;
            // Without a client the result is dropped without notice.
            if(client != null)
            {
                FragmentActivity requireActivity = paymentComponentFragment.requireActivity();
                t2_2 listener = new t2_2(client);
                client.b.d(new u2_2(client, requireActivity, payload, result, listener));
            }
        }
    }

    @Override
    public final void accept(Object o)
    {
        MoreStuffFragment fragment = (MoreStuffFragment) first;
        MainActivity activity = (MainActivity) second;
        InsetsObserver.Margins margins = (InsetsObserver.Margins) o;
        MoreStuffFragment.Companion companion = MoreStuffFragment.Companion;

        AppHelpers.checkParameterNotNull(fragment, "this$0");
        AppHelpers.checkParameterNotNull(activity, "$it");
        AppHelpers.checkParameterNotNull(margins, "margins");
        FragmentMoreStuffBinding binding = fragment.binding;
        if(binding == null)
        {
            AppHelpers.throwUninitializedProperty("binding");
            throw null;
        }
        // Only top and bottom padding change; left and right are kept as they are.
        View contentView = binding.contentView;
        int paddingLeft = contentView.getPaddingLeft();
        int top = margins.top;
        FragmentMoreStuffBinding currentBinding = fragment.binding;
        if(currentBinding == null)
        {
            AppHelpers.throwUninitializedProperty("binding");
            throw null;
        }
        int paddingRight = currentBinding.contentView.getPaddingRight();
        int bottom = margins.bottom;
        // Example: margins.bottom of 48 and a bottom navigation height of 56 give a bottom padding
        // of 104.
        contentView.setPadding(paddingLeft, top, paddingRight, activity.getMainView().getBottomNavViewHeight() + bottom);
    }

    @Override
    public final Object apply(Object o)
    {
        Stream toBeResumed = (Stream) second;
        Context context = (Context) first;
        Throwable th = (Throwable) o;

        AppHelpers.checkParameterNotNull(toBeResumed, "$toBeResumed");
        AppHelpers.checkParameterNotNull(context, "$context");
        AppHelpers.checkParameterNotNull(th, "throwable");
        // Only an HTTP 401 triggers a token refresh. Any other error is passed on unchanged as a
        // failed stream.
        if(!((th instanceof HttpException) && ((HttpException) th).a == 401))
        {
            return new FailedStream(th);
        }
        // The API client is created on first use and then reused.
        if(ApiClient.instance == null)
        {
            ApiClient.instance = new ApiClient(true);
        }
        ApiClient apiClient = ApiClient.instance;
        AppHelpers.requireNotNull(apiClient);
        ApiService apiService = apiClient.service;
        RefreshToken refreshToken = new RefreshToken(null, 1, null);
        UserDataManager.Companion companion = UserDataManager.companion;
        String token = UserDataManager.instance.getRefreshToken();
        AppHelpers.requireNotNull(token);
        Stream refreshTokenRx = apiService.refreshTokenRx(refreshToken.setToken(token));
        TokenRefreshHandler handler = new TokenRefreshHandler(toBeResumed, context);
        Objects.requireNonNull(refreshTokenRx);
        // The refresh request runs first and its result goes to the handler, which was given
        // toBeResumed and the context.
        return new ChainedStream(refreshTokenRx, handler);
    }

    @Override
    public final WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper insets)
    {
        InsetsObserver observer = (InsetsObserver) first;
        StreamEmitter emitter = (StreamEmitter) second;
        int flags = InsetsObserver.FLAGS;

        AppHelpers.checkParameterNotNull(observer, "this$0");
        AppHelpers.checkParameterNotNull(emitter, "$emitter");
        AppHelpers.checkParameterNotNull(view, "$noName_0");
        // When both top and bottom insets are zero nothing is emitted, but the insets are consumed
        // either way.
        if(insets.getTopInset() != 0 || insets.getBottomInset() != 0)
        {
            // Chain the new margins to the previous ones and emit them
            InsetsObserver.Margins margins = observer.lastMargins =
                    observer.new Margins(insets.getTopInset(), insets.getBottomInset(), observer.lastMargins);
            // lastMargins is updated even when the subscription has been disposed, so the next
            // Margins still chains to it.
            CreatedStream.Subscription subscription = (CreatedStream.Subscription) emitter;
            // No values are delivered after the subscriber has disposed.
            if(!DisposalState.isDisposed((Resource) subscription.get()))
            {
                subscription.observer.onValue(margins);
            }
        }
        return insets.consume();
    }

    @Override
    public final Object perform()
    {
        // Runs as guarded work and only reads the pending events for the given context.
        EventUploader uploader = (EventUploader) first;
        DeliveryContext context = (DeliveryContext) second;
        return uploader.eventStore.loadPendingEvents(context);
    }
}
