/*
 * Bundles several deferred actions into one Runnable. The constructor stores two captured objects
 * and an integer selector, and run switches on the selector, casts the two objects to the types
 * that branch expects and performs that one action. The actions include showing a flow step
 * fragment and handing it the container's presenter, starting a back-to-top animation, removing a
 * carousel card, reporting a failed request to the user, recording which SDK libraries are
 * present, and forwarding an app event through a crash-guarded service wrapper. Any selector
 * without its own case falls to the event-forwarding branch, so the objects passed must match the
 * branch chosen.
 */
package app.callbacks;

import app.discover.view.CarouselAdapter;
import databinding.PurchaseSuccessBinding;
import app.discover.ui.DiscoverRowView;
import app.discover.ui.HowDoesItWorkCard;
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager;
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper;
import flow.FlowContainer;
import flow.FlowPresenter;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import app.helpers.AppHelpers;
import app.helpers.AppInfoUtils;
import kotlin.collections.CollectionsKt;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.AppEventsLogger;
import steps.StepFragment;
import androidx.core.util.Consumer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.animation.ScaleAnimation;
import android.widget.Toast;

import com.app.tgtg.R;
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity;

import java.util.List;

import retrofit2.HttpException;

public final class ActionRunnable implements Runnable
{
    /**
     * Picks the branch in run: values 0 to 6 have their own cases, and every other value runs the
     * default branch.
     */
    public final int type;
    /**
     * The meaning and expected type of first and second depend on type; a mismatch surfaces as a
     * ClassCastException when run casts them.
     */
    public final Object first;
    public final Object second;

    public ActionRunnable(Object first, Object second, int type)
    {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override public final void run()
    {
        switch(type)
        {
            case 0:
            {
                List second = (List) this.second;

                return;
            }
            case 1:
            {
                final FlowContainer container = (FlowContainer) first;
                final StepFragment newFragment = (StepFragment) second;

                AppHelpers.checkParameterNotNull(container, "this$0");
                AppHelpers.checkParameterNotNull(newFragment, "$newFragment");
                // The presenter is read and checked twice, once before showFragment and again
                // before it is assigned to the fragment. If either read finds it unset, the helper
                // is called and throw null ends the run with an exception, so the fragment is
                // never given a null presenter.
                FlowPresenter presenter = container.presenter;
                if(presenter == null)
                {
                    AppHelpers.throwUninitializedProperty("presenter");
                    throw null;
                }
                presenter.showFragment(newFragment);
                FlowPresenter currentPresenter = container.presenter;
                if(currentPresenter == null)
                {
                    AppHelpers.throwUninitializedProperty("presenter");
                    throw null;
                }
                newFragment.presenter = currentPresenter;
                return;
            }
            case 2:
            {
                PurchaseSuccessBinding binding = (PurchaseSuccessBinding) first;
                ScaleAnimation animation = (ScaleAnimation) second;
                int value = PurchaseSuccessActivity.FLAGS;

                AppHelpers.checkParameterNotNull(binding, "$this_with");
                AppHelpers.checkParameterNotNull(animation, "$backToTopAnimation");
                binding.backToTopView.startAnimation(animation);
                return;
            }
            case 3:
            {
                DiscoverRowView discoverRowView = (DiscoverRowView) first;
                CarouselAdapter carouselAdapter = (CarouselAdapter) second;

                AppHelpers.checkParameterNotNull(discoverRowView, "$view");
                AppHelpers.checkParameterNotNull(carouselAdapter, "this$0");

                // The row view must be a HowDoesItWorkCard or the cast fails; its bucket is looked
                // up in the adapter, and -1 means the card is not in the list.
                int position = carouselAdapter.indexOfBucket(((HowDoesItWorkCard) discoverRowView).getBucket());
                if(position != -1)
                {
                    // Removing from items and then calling notifyItemRemoved with the same
                    // position keeps the adapter's data and its displayed rows in step.
                    carouselAdapter.items.remove(position);
                    carouselAdapter.notifyItemRemoved(position);
                }
                // The callback gets true even when no card was found and removed; a null callback
                // is skipped.
                Consumer<Boolean> consumer = carouselAdapter.callback;
                if(consumer != null)
                {
                    consumer.accept(true);
                    return;
                }
                return;
            }
            case 4:
            {
                Context context = (Context) first;
                Throwable th = (Throwable) this.second;

                AppHelpers.checkParameterNotNull(context, "$context");
                AppHelpers.checkParameterNotNull(th, "$throwable");
                // Being offline takes priority: without a network the connection toast is shown
                // and the error is not logged, whatever the throwable is.
                if(AppInfoUtils.isNetworkAvailable(context))
                {
                    if(th instanceof HttpException)
                    {
                        // An HTTP 401 logs the user out with no toast and no logging; any other
                        // HTTP code, and any non-HTTP throwable, gets the busy-servers toast and
                        // is logged.
                        if(((HttpException) th).code() == 401)
                        {
                            AppInfoUtils.logoutUser(context);
                            return;
                        }
                        Toast.makeText(context, R.string.generic_error_servers_are_busy, Toast.LENGTH_SHORT).show();
                        AppInfoUtils.logError(th);
                        return;
                    }
                    Toast.makeText(context, R.string.generic_error_servers_are_busy, Toast.LENGTH_SHORT).show();
                    AppInfoUtils.logError(th);
                    return;
                }
                Toast.makeText(context, R.string.generic_error_unable_to_connect_to_internet_please_try_again_later, Toast.LENGTH_SHORT)
                        .show();
                return;
            }
            case 5:
            {
                Object worker = first;

                AppHelpers.checkParameterNotNull(worker, "this$0");
                return;
            }
            case 6:
            {
                Context context = (Context) first;
                AppEventsLogger logger = (AppEventsLogger) second;

                AppHelpers.checkParameterNotNull(context, "$context");
                AppHelpers.checkParameterNotNull(logger, "$logger");

                Bundle bundle = new Bundle();
                // Bit i of the bitmask is set when classNames[i] loads, and the matching
                // libraryKeys[i] gets 1 in the bundle. For example, if only the first two classes
                // load, the bitmask is 0b11 = 3 and the bundle holds core_lib_included and
                // login_lib_included.
                int bitmask = 0x0000;
                String[] classNames =
                        {"com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share", "com.facebook.places.Places",
                         "com.facebook.messenger.Messenger", "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing",
                         "com.facebook.gamingservices.GamingServices", "com.facebook.all.All",
                         "com.android.billingclient.api.BillingClient", "com.android.vending.billing.IInAppBillingService"};
                String[] libraryKeys =
                        {"core_lib_included", "login_lib_included", "share_lib_included", "places_lib_included", "messenger_lib_included",
                         "applinks_lib_included", "marketing_lib_included", "gamingservices_lib_included", "all_lib_included",
                         "billing_client_lib_included", "billing_service_lib_included"};
                // The loop runs for index 0 through 10, one pass for each entry of the two
                // eleven-entry arrays, which must stay the same length and in the same order.
                int index = 0;

                // Mark each library found on the classpath in the bundle and the bitmask
                do
                {
                    int n = index + 1;
                    String className = classNames[index];
                    String libraryKey = libraryKeys[index];
                    try
                    {
                        // Only presence on the classpath is tested; a missing class is swallowed
                        // and leaves its bit and key unset.
                        Class.forName(className);
                        bundle.putInt(libraryKey, 1);
                        bitmask |= 1 << index;
                    }
                    catch(ClassNotFoundException e)
                    {
                    }
                    index = n;
                }
                while(index <= 9 + 1);

                SharedPreferences preferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE);
                // The initialize event is logged only when the set of libraries differs from the
                // stored bitmask, and the new bitmask is stored before logging. Because the stored
                // default is 0, a run that finds none of the classes logs nothing.
                if(preferences.getInt("kitsBitmask", 0) != bitmask)
                {
                    preferences.edit().putInt("kitsBitmask", bitmask).apply();
                    logger.logEvent("fb_sdk_initialize", bundle);
                }
                return;
            }
            default:
            {
                String applicationId = (String) first;
                AppEvent event = (AppEvent) second;
                OnDeviceProcessingManager forwarder = OnDeviceProcessingManager.INSTANCE;
                // Both service objects are guarded the same way: if the crash shield has flagged
                // the class, the step is skipped, and any throwable from inside is handed to the
                // shield for that class instead of propagating.
                if(!CrashShieldHandler.isObjectCrashing(OnDeviceProcessingManager.class))
                {
                    try
                    {
                        AppHelpers.checkParameterNotNull(applicationId, "$applicationId");
                        AppHelpers.checkParameterNotNull(event, "$event");
                        RemoteServiceWrapper productionEventsHandler = RemoteServiceWrapper.INSTANCE;
                        // The single event is wrapped in a one-element list for sendCustomEvents.
                        List eventList = CollectionsKt.listOf(event);
                        if(!CrashShieldHandler.isObjectCrashing(RemoteServiceWrapper.class))
                        {
                            try
                            {
                                productionEventsHandler.sendCustomEvents(applicationId, eventList);
                                return;
                            }
                            catch(Throwable th)
                            {
                                CrashShieldHandler.handleThrowable(th, RemoteServiceWrapper.class);
                                return;
                            }
                        }
                        return;
                    }
                    catch(Throwable th2)
                    {
                        CrashShieldHandler.handleThrowable(th2, OnDeviceProcessingManager.class);
                        return;
                    }
                }
                return;
            }
        }
    }
}
