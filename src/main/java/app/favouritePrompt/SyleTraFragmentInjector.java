package app.favouritePrompt;

/** Member injection of SyleTraFragment; the generated component implements it. */
public interface SyleTraFragmentInjector {
    void inject();
}
