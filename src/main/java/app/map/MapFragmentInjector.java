package app.map;

/** Member injection of MapFragment; the generated component implements it. */
public interface MapFragmentInjector {
    void inject();
}
