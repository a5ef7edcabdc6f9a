package app.locationpicker;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.app.tgtg.activities.locationpicker.LocationPickerActivity;

/** Injects the location picker activity once its context becomes available. */
public final class ActivityInjectListener implements OnContextAvailableListener {

  /** The activity whose members are injected. */
  public final BaseHiltActivity activity;

  public ActivityInjectListener(BaseHiltActivity hiltActivity) {
    activity = hiltActivity;
  }

  /** Runs the member injection of the activity at most once. */
  @Override
  public final void onContextAvailable(Context context) {
    BaseHiltActivity hiltActivity = activity;
    // The flag is set before injecting, so any later callback on the same activity instance skips
    // injection and members are injected at most once.
    if (!hiltActivity.injected) {
        hiltActivity.injected = true;
        ActivityInjector injector = (ActivityInjector) hiltActivity.generatedComponent();

        LocationPickerActivity pickerActivity = (LocationPickerActivity) hiltActivity;
        injector.inject();
    }
  }
}
