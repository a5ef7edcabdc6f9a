/*
 * Application base that owns the app-wide dependency component and injects itself once in
 * onCreate. The ApplicationComponentManager calls the supplier to build a SingletonComponent from
 * new module instances, and generatedComponent() just asks the manager for it. onCreate casts that
 * component to ApplicationInjector and passes this object as MainApplication, so the running
 * subclass must be MainApplication or the cast throws ClassCastException.
 */
package app.injection;

import android.app.Application;

import app.config.AppConfig;
import app.consent.ConsentConfig;
import app.network.NetworkMonitor;

import com.app.tgtg.MainApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

public abstract class BaseApplication extends Application implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Set before inject runs, so a repeated onCreate on the same object skips injection.
     */
    public boolean injected = false;

    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(
                    new ComponentSupplier() {
                        @Override
                        public Object get() {
                            ApplicationContextModule appModule = new ApplicationContextModule(BaseApplication.this);
                            ConsentConfig consentConfig = new ConsentConfig();
                            NetworkMonitor networkMonitor = new NetworkMonitor();
                            ConsentConfig consentConfig2 = new ConsentConfig();
                            NetworkMonitor networkMonitor2 = new NetworkMonitor();
                            AppConfig appConfig = new AppConfig();

                            return new SingletonComponent(appModule, consentConfig, networkMonitor, consentConfig2, networkMonitor2, appConfig);
                        }
                    });

    /**
     * Return the generated Hilt SingletonComponent
     */
    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            ((ApplicationInjector) generatedComponent())
                    .inject((MainApplication) this);
        }

        // Injection happens before super.onCreate(), so injected members are in place by the time
        // it returns.
        super.onCreate();
    }
}
