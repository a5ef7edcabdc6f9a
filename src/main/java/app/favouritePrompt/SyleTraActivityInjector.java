package app.favouritePrompt;

/** Member injection of SyleTraActivity; the generated component implements it. */
public interface SyleTraActivityInjector {
    void inject();
}
