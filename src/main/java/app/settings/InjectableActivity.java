/*
 * Base activity that lazily creates its Hilt ActivityComponentManager and registers an
 * InjectionListener, which uses the component to inject the activity once its context is
 * available.
 */
package app.settings;

import androidx.lifecycle.ViewModelProvider;

import com.app.tgtg.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableActivity extends BaseActivity implements GeneratedComponentManager<Object> {
	public volatile ActivityComponentManager componentManager;
	public final Object componentLock;
	/**
	 * Set by InjectionListener so that injection happens only once.
	 */
	public boolean injected;
	public InjectableActivity() {
		super();
		componentLock = new Object();
		injected = false;
		addOnContextAvailableListener(new InjectionListener(this));
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked locking: the volatile field plus the lock make concurrent first calls
		// create only one manager.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new ActivityComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}
}
