package app.locationpicker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/** Hilt base of the location picker fragment; wraps its context and injects it on attach. */
public abstract class BaseHiltFragment extends Fragment
    implements dagger.hilt.internal.GeneratedComponentManager<Object> {

  /** Guards lazy creation of the {@link #componentManager}. */
  public final Object componentLock = new Object();

  /** Whether Hilt's fragment getContext() fix is disabled for the host context. */
  public boolean contextReady;

  /** The Hilt-wrapped fragment context. */
  public ContextWrapper contextWrapper;

  /** Hilt's manager that builds and caches this fragment's generated component on demand. */
  public volatile FragmentComponentManager componentManager;

  /** Ensures the fragment is injected only once. */
  public boolean injected = false;

  /** Returns the wrapped context, or null when detached unless the getContext() fix is disabled. */
  @Override
  public final Context getContext() {
    // Once detached, super.getContext() is null. The wrapper from the first attach is still
    // returned only when contextReady is true; otherwise null is returned.
    if (super.getContext() != null || contextReady) {
      ensureContext();
      return contextWrapper;
    }

    return null;
  }

  /** Lazily creates the component manager under {@link #componentLock} and returns its component. */
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /** Wraps the context and injects this fragment once. */
  @Override
  public final void onAttach(Context context) {
    // super.onAttach must run first, so super.getContext() is non-null when ensureContext wraps
    // it.
    super.onAttach(context);

    ensureContext();

    // Both onAttach overloads reach this point. The flag limits injection to one call per fragment
    // instance.
    if (!injected) {
      injected = true;
      ((LocationPickerFragmentInjector) generatedComponent()).inject();
    }
  }

  /** Returns the inflater cloned into a Hilt fragment context wrapper. */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater layoutInflater = 
            super.onGetLayoutInflater(bundle);

    // Views inflated through this inflater get a FragmentContextWrapper around the inflater
    // instead of the bare host context.
    return layoutInflater
            .cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  /** Creates the context wrapper and reads the getContext() fix flag on first use. */
  public final void ensureContext() {
    // The wrapper is created only once. A later attach keeps the first wrapper, which is why
    // onAttach(Activity) compares it with the new activity.
    if (contextWrapper == null) {
      Context context = 
          super.getContext();

      contextWrapper = 
        FragmentComponentManager.createContextWrapper(context, this);

      // The flag is read from the host context during the first attach and is not re-read
      // afterwards.
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Checks that an existing wrapper belongs to {@code activity}, then wraps the context and
   * injects this fragment once. */
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapper = contextWrapper;

    // The condition holds only when no wrapper exists yet or the existing one wraps this same
    // activity. A fragment re-attached to a different activity fails it.
    dagger.hilt.internal.Preconditions.checkState(
      wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,

      "onAttach called multiple times with different Context! " +

      "Hilt Fragments should not be retained.");
    
    ensureContext();

    if (!injected) {
      injected = true;  
      ((LocationPickerFragmentInjector) generatedComponent()).inject();
    }
  }

  /** Wraps the default factory with Hilt's fragment view model factory. */
  @Override
  public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
      this, super.getDefaultViewModelProviderFactory());
  }
}
