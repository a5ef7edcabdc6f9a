package app.locationpicker;

/** Hilt base of the location picker activity; builds its component and injects it when the
 * context becomes available. */
public abstract class BaseHiltActivity extends com.app.tgtg.activities.BaseActivity
    implements dagger.hilt.internal.GeneratedComponentManager<Object> {

  /** Guards lazy creation of the {@link #componentManager}. */
  public final Object componentLock = new Object();

  /** Hilt's manager that builds and caches this activity's generated component on demand. */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  /** Ensures the activity is injected only once. */
  public boolean injected = false;

  /** Registers {@link ActivityInjectListener} to inject once the context is available. */
  public BaseHiltActivity() {
    super();
    // Registered in the constructor so the listener is in place before ComponentActivity reports
    // its context, which happens before onCreate runs.
    addOnContextAvailableListener(new ActivityInjectListener(this));
  }

  /** Lazily creates the component manager under {@link #componentLock} and returns its component. */
  @Override
  public final Object generatedComponent() {
    // The volatile field lets calls skip the lock once the manager exists. The second null check
    // under the lock keeps two racing threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
            componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
      }
    }

    return componentManager.generatedComponent();
  }

  /** Wraps the default factory with Hilt's activity view model factory. */
  @Override
  public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
      this, super.getDefaultViewModelProviderFactory());
  }
}
