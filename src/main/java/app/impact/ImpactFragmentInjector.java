package app.impact;

/** Member injection of ImpactFragment; the generated component implements it. */
public interface ImpactFragmentInjector {
    void inject();
}
