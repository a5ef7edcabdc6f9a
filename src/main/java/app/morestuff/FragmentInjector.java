/*
 * One-method contract the fragment's component is cast to for inject.
 */
package app.morestuff;

public interface FragmentInjector {
    void inject();
}
