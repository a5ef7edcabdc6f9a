package app.callbacks;

import analytics.Analytics;
import delivery.DeliveryPriority;
import delivery.PayloadEncoding;
import encoding.DataEncoder;
import experiments.Experiments;
import features.FeatureGate;
import handlers.MoreCallbacks;
import handlers.SharedCallbacks;
import app.helpers.AppHelpers;
import maps.MapUtils;
import model.ThreadInfo;
import app.onboarding2.OnboardingFragment;
import priorities.PriorityMapping;
import reactive.ValueConsumer;
import remoteconfig.ConfigValues;
import reports.ReportJsonParser;
import sdk.Sdk;
import sdk.SdkCallbacks;
import startup.StartupController;
import storage.EventStore;
import tasks.CompletionListener;
import tasks.FailureListener;
import tasks.PendingTask;
import transport.DeliveryContext;
import transport.DeliveryContextValue;
import tuples.KeyValue;
import versions.LibraryVersions;

import android.content.Context;
import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import bo.app.l1_2;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseCommonRegistrar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * One object serves several callback interfaces. Only apply looks at type; the other methods act
 * the same for every instance.
 */
public final class MultiCallback implements CompletionListener, ValueConsumer, com.google.android.material.tabs.c_2.b_2, FailureListener,
        FeatureGate.Callback, EventStore.CursorFunction, LibraryVersions.Extractor, ReportJsonParser.ObjectParser
{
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
     * Reads one thread object. Keys may come in any order, and unknown keys are skipped so added
     * fields in the input do not break parsing.
     */
    @Override
    public final Object parse(JsonReader jsonReader) throws IOException
    {
        DataEncoder encoder = ReportJsonParser.JSON_ENCODER;
        ThreadInfo.Builder builder = new ThreadInfo.Builder();
        jsonReader.beginObject();
        while(jsonReader.hasNext())
        {
            String nextName = jsonReader.nextName();
            Objects.requireNonNull(nextName);

            switch(nextName)
            {
                case "frames":
                {
                    builder.frames = ReportJsonParser.parseArray(jsonReader, SharedCallbacks.FRAME_PARSER);
                    break;
                }
                case "name":
                {
                    String nextString = jsonReader.nextString();
                    Objects.requireNonNull(nextString, "Null name");
                    builder.name = nextString;
                    break;
                }
                case "importance":
                {
                    // nextInt fails if the value is not a number that fits in an int.
                    builder.importance = jsonReader.nextInt();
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

    @Override
    public final Object apply(Object o)
    {
        switch(type)
        {
            // Each row is read as column 1 backend name, column 2 priority value and column 3
            // extras. Column 0 is not read here.
            case 5:
            {
                Cursor cursor = (Cursor) o;
                PayloadEncoding encoding = EventStore.ENCODING;
                ArrayList list = new ArrayList<>();
                while(cursor.moveToNext())
                {
                    DeliveryContext.Builder builder = DeliveryContext.builder();
                    builder.setBackendName(cursor.getString(1));
                    DeliveryPriority priority = PriorityMapping.fromValue(cursor.getInt(2));
                    DeliveryContextValue.Builder valueBuilder = (DeliveryContextValue.Builder) builder;
                    valueBuilder.priority = priority;
                    String string = cursor.getString(3);
                    // Extras are stored as Base64 text, and flag 0 is Base64.DEFAULT. A null
                    // column gives null extras, not an empty array.
                    valueBuilder.extras = string == null ? null : Base64.decode(string, 0);
                    list.add(valueBuilder.build());
                }
                return list;
            }
            // Concatenates the blob in column 0 of every row, in cursor order.
            default:
            {
                Cursor cursor = (Cursor) o;
                PayloadEncoding encoding = EventStore.ENCODING;
                ArrayList list = new ArrayList<>();
                int totalLength = 0;
                // The total length is only known after all rows are read, so the blobs are
                // collected first and copied in a second pass.
                while(cursor.moveToNext())
                {
                    byte[] blob = cursor.getBlob(0);
                    list.add(blob);
                    totalLength += blob.length;
                }
                // Join all blobs into one array
                byte[] bytes = new byte[totalLength];
                // Example: blobs of 3 and 5 bytes give an 8-byte array with the second blob
                // starting at offset 3. An empty cursor yields a zero-length array.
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
    public final void onCompleted(boolean z)
    {
        Sdk sdkInstance = Sdk.INSTANCE;
        // The handlers are registered only when z is true and the SDK is enabled. Otherwise
        // nothing happens.
        if(z)
        {
            if(Sdk.isEnabled())
            {
                FeatureGate featureGate = FeatureGate.INSTANCE;
                FeatureGate.checkFeature(FeatureGate.Feature.CrashReport, SdkCallbacks.CRASH_REPORT_HANDLER);
                FeatureGate.checkFeature(FeatureGate.Feature.ErrorReport, SharedCallbacks.ERROR_REPORT_HANDLER);
                FeatureGate.checkFeature(FeatureGate.Feature.AnrReport, MoreCallbacks.ANR_REPORT_HANDLER);
                return;
            }
        }
    }

    @Override
    public final void onComplete(PendingTask task)
    {
        Experiments instance = Experiments.INSTANCE;
        AppHelpers.checkParameterNotNull(task, "it");

        // Exactly five properties are sent, so the array size must match the number of entries
        // filled below.
        KeyValue[] pairs = new KeyValue[5];
        Experiments experiments = Experiments.INSTANCE;
        ConfigValues config = Experiments.config;
        String upsell = config.getValue("Upsell_On_Order_View");
        pairs[0] = new KeyValue<>("Upsell_On_Order_View", upsell);
        String discoverExperiment = experiments.getDiscoverExperiment();
        pairs[1] = new KeyValue<>("Discover_Experiment", discoverExperiment);
        // Locale.ROOT keeps the upper-casing independent of the device language, so for example an
        // "i" never becomes a dotted capital under a Turkish locale.
        String apeTest = config.getValue("APE_Test").toUpperCase(Locale.ROOT);
        AppHelpers.checkExpressionNotNull(apeTest, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        pairs[2] = new KeyValue<>("APE_Test", apeTest);
        String autoFavourite = experiments.getAutoFavourite();
        pairs[3] = new KeyValue<>("Auto_Favourite", autoFavourite);
        String syleTra = experiments.getSyleTra();
        pairs[4] = new KeyValue<>("Favourite_Prompt", syleTra);
        Map map = MapUtils.mapOf(pairs);
        Analytics.INSTANCE.updateProperties(map);
    }
    
    @Override public final void accept(Object o)
    {
        Throwable e = (Throwable) o;
        StartupController.Companion companion = StartupController.Companion;
    }
    
    @Override public final void onFailure(Exception exc)
    {
        l1_2.a(exc);
    }
    
    @Override public final void c(TabLayout.g_2 tab)
    {
        int startPage = OnboardingFragment.START_PAGE;
    }
    
    @Override
    public final String extract(Object t)
    {
        // The value passed in must be a Context.
        return FirebaseCommonRegistrar.a((Context)t);
    }
}
