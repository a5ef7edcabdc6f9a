package app.search;

/** Member injection of SearchFragment; the generated component implements it. */
public interface SearchFragmentInjector {
    void inject();
}
