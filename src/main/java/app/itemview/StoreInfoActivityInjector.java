package app.itemview;

/** Member injection of StoreInfoActivity; the generated component implements it. */
public interface StoreInfoActivityInjector {
    void inject();
}
