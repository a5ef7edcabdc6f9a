package app.services;

/** Member injection of Service; the generated component implements it. */
public interface ServiceInjector {
    void inject();
}
