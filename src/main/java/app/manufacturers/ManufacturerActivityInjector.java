package app.manufacturers;

/** Member injection of ManufacturerActivity; the generated component implements it. */
public interface ManufacturerActivityInjector {
    void inject();
}
