package app.morestuff;

/** Member injection of MoreStuffActivity; the generated component implements it. */
public interface MoreStuffActivityInjector {
    void inject();
}
