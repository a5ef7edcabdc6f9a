package app.browse;

/** Member injection of BrowseActivity; the generated component implements it. */
public interface BrowseActivityInjector {
    void inject();
}
