/*
 * Gathers several callbacks and helpers behind one class, with type deciding what apply does and
 * shared static instances created for types 0 through 8. apply turns a database Cursor into either
 * a list of transport contexts or one concatenated byte array. parse reads a crash-report thread
 * object from JSON. onComplete publishes remote-config experiment values as analytics properties,
 * and onCompleted checks a feature flag together with the SDK auto-log setting.
 */
package app.callbacks;

import analytics.Analytics;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.Encoding;
import app.experiments.Experiments;
import com.facebook.internal.FeatureManager;
import app.helpers.AppHelpers;
import kotlin.collections.MapsKt;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import app.onboarding2.OnboardingFragment;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import io.reactivex.rxjava3.functions.Consumer;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.facebook.FacebookSdk;
import startup.StartupController;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import android.content.Context;
import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import kotlin.Pair;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public final class MultiCallback implements OnCompleteListener, Consumer, TabLayoutMediator.TabConfigurationStrategy, OnFailureListener,
        FeatureManager.Callback, LibraryVersionComponent.VersionExtractor
{
    /**
     * Shared instances, one per type value; only type 5 changes the result of apply, and the other
     * methods ignore type.
     */
    public static final MultiCallback VARIANT_0 = new MultiCallback(0);
    public static final MultiCallback VARIANT_1 = new MultiCallback(1);
    public static final MultiCallback VARIANT_8 = new MultiCallback(8);

    public static final MultiCallback VARIANT_2 = new MultiCallback(2);
    public static final MultiCallback VARIANT_3 = new MultiCallback(3);
    public static final MultiCallback VARIANT_4 = new MultiCallback(4);
    public static final MultiCallback VARIANT_5 = new MultiCallback(5);
    public static final MultiCallback VARIANT_6 = new MultiCallback(6);
    public static final MultiCallback VARIANT_7 = new MultiCallback(7);
    
    public final int type;

    public MultiCallback(int type)
    {
        this.type = type;
    }

    /**
     * Reads one JSON object key by key into a thread builder: name must be a non-null string,
     * importance is read as an int, and any key not handled is skipped, so unknown fields are
     * tolerated.
     */
    public final Object parse(JsonReader jsonReader) throws IOException
    {
        CrashlyticsReport.Session.Event.Application.Execution.Thread.Builder builder = CrashlyticsReport.Session.Event.Application.Execution.Thread.builder();
        // beginObject and endObject bracket the loop, so the reader must be positioned at an
        // object and is left just after it.
        jsonReader.beginObject();
        while(jsonReader.hasNext())
        {
            String nextName = jsonReader.nextName();
            Objects.requireNonNull(nextName);

            switch(nextName)
            {
                case "frames":
                {
                    jsonReader.skipValue(); // Crashlytics' frame parser is private to its SDK, so frames are skipped.
                    break;
                }
                case "name":
                {
                    String nextString = jsonReader.nextString();
                    Objects.requireNonNull(nextString, "Null name");
                    builder.setName(nextString);
                    break;
                }
                case "importance":
                {
                    builder.setImportance(jsonReader.nextInt());
                    break;
                }
                default:
                {
                    jsonReader.skipValue();
                    break;
                }
            }
        }
        jsonReader.endObject();

        return builder.build();
    }

    public final Object apply(Object value)
    {
        switch(type)
        {
            case 5:
            {
                Cursor cursor = (Cursor) value;
                Encoding encoding = Encoding.of("proto");
                ArrayList list = new ArrayList<>();
                // Each row gives one TransportContext: column 1 is the backend name, column 2 is a
                // stored integer mapped back to a Priority, and column 3 holds optional Base64
                // extras.
                while(cursor.moveToNext())
                {
                    TransportContext.Builder builder = TransportContext.builder();
                    builder.setBackendName(cursor.getString(1));
                    Priority priority = PriorityMapping.valueOf(cursor.getInt(2));
                    TransportContext.Builder valueBuilder = builder;
                    valueBuilder.setPriority(priority);
                    String string = cursor.getString(3);
                    // A null extras column stays null rather than decoding to an empty array; flag
                    // 0 is Base64.DEFAULT.
                    valueBuilder.setExtras(string == null ? null : Base64.decode(string, 0));
                    list.add(valueBuilder.build());
                }
                return list;
            }
            default:
            {
                Cursor cursor = (Cursor) value;
                Encoding encoding = Encoding.of("proto");
                ArrayList list = new ArrayList<>();
                int totalLength = 0;
                // Uses two passes: the first collects every column-0 blob and sums the lengths so
                // the result can be sized exactly, and the second copies the blobs in cursor
                // order. For example, blobs of 3 and 5 bytes give an 8-byte array, with the second
                // blob starting at offset 3. An empty cursor gives a zero-length array.
                while(cursor.moveToNext())
                {
                    byte[] blob = cursor.getBlob(0);
                    list.add(blob);
                    totalLength += blob.length;
                }
                // Join all blobs into one array
                byte[] bytes = new byte[totalLength];
                int offset = 0;
                for(int index = 0; index < list.size(); index++)
                {
                    byte[] chunk = (byte[]) list.get(index);
                    System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                    offset += chunk.length;
                }
                return bytes;
            }
        }
    }
    
    @Override
    public final void onCompleted(boolean enabled)
    {
        FacebookSdk sdkInstance = FacebookSdk.INSTANCE;
        // The handlers are registered only when enabled is true and the SDK is enabled. Otherwise
        // nothing happens.
        if(enabled)
        {
            if(FacebookSdk.getAutoLogAppEventsEnabled())
            {
                // Facebook's crash, error and ANR report handlers are internal to its SDK: none is registered here.
                return;
            }
        }
    }

    @Override
    public final void onComplete(Task task)
    {
        // The task's outcome is not inspected, so properties are published from whatever values
        // the remote config currently holds, whether or not the fetch succeeded.
        Experiments instance = Experiments.INSTANCE;
        AppHelpers.checkParameterNotNull(task, "it");

        Pair[] pairs = new Pair[5];
        Experiments experiments = Experiments.INSTANCE;
        FirebaseRemoteConfig config = Experiments.config;
        String upsell = config.getString("Upsell_On_Order_View");
        pairs[0] = new Pair<>("Upsell_On_Order_View", upsell);
        String discoverExperiment = experiments.getDiscoverExperiment();
        pairs[1] = new Pair<>("Discover_Experiment", discoverExperiment);
        // APE_Test is upper-cased with Locale.ROOT so the value sent does not depend on the
        // device's language settings.
        String apeTest = config.getString("APE_Test").toUpperCase(Locale.ROOT);
        AppHelpers.checkExpressionNotNull(apeTest, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        pairs[2] = new Pair<>("APE_Test", apeTest);
        String autoFavourite = experiments.getAutoFavourite();
        pairs[3] = new Pair<>("Auto_Favourite", autoFavourite);
        String syleTra = experiments.getSyleTra();
        pairs[4] = new Pair<>("Favourite_Prompt", syleTra);
        // The five pairs become one map keyed by the remote-config names and are sent in a single
        // updateProperties call.
        Map map = MapsKt.mapOf(pairs);
        Analytics.INSTANCE.updateProperties(map);
    }
    
    @Override public final void accept(Object value)
    {
        Throwable e = (Throwable) value;
        StartupController.Companion companion = StartupController.Companion;
    }
    
    @Override public final void onFailure(Exception exc)
    {
        // Braze's own failure handler here is internal to its SDK; nothing is done.
    }
    
    @Override public final void onConfigureTab(TabLayout.Tab tab, int position)
    {
        int startPage = OnboardingFragment.START_PAGE;
    }
    
    @Override
    public final String extract(Object context)
    {
        return null; // Firebase's own extractor (in FirebaseCommonRegistrar) is internal to its SDK: no version is read.
    }
}
