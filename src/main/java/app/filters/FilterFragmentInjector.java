package app.filters;

/** Member injection of FilterFragment; the generated component implements it. */
public interface FilterFragmentInjector {
    void inject();
}
