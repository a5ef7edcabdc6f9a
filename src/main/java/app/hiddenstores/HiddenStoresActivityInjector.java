package app.hiddenstores;

/** Member injection of HiddenStoresActivity; the generated component implements it. */
public interface HiddenStoresActivityInjector {
    void inject();
}
