package app.telvarex;

/** Member injection of TelvaRexActivity; the generated component implements it. */
public interface TelvaRexActivityInjector {
    void inject();
}
