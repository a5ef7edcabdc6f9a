/*
 * Contract the generated component is used through, so ContextListener can call inject once per
 * activity.
 */
package app.ui.base;

public interface Injector {
    void inject();
}
