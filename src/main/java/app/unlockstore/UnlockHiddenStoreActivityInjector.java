package app.unlockstore;

/** Member injection of UnlockHiddenStoreActivity; the generated component implements it. */
public interface UnlockHiddenStoreActivityInjector {
    void inject();
}
