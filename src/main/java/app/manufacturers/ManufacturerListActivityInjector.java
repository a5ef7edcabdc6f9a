package app.manufacturers;

/** Member injection of ManufacturerListActivity; the generated component implements it. */
public interface ManufacturerListActivityInjector {
    void inject();
}
