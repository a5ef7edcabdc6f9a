package app.discover;

/** Member injection of DiscoverActivity; the generated component implements it. */
public interface DiscoverActivityInjector {
    void inject();
}
