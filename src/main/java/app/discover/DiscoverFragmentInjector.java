package app.discover;

/** Member injection of DiscoverFragment; the generated component implements it. */
public interface DiscoverFragmentInjector {
    void inject();
}
