package app.itemview;

/** Member injection of ItemViewActivity; the generated component implements it. */
public interface ItemViewActivityInjector {
    void inject();
}
