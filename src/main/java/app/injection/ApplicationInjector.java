/*
 * Declares the one hook through which the application object receives its injected members.
 */
package app.injection;

import com.app.tgtg.MainApplication;

public interface ApplicationInjector {
    void inject(MainApplication injector);
}
