package app.orderview;

/** Member injection of OrderViewActivity; the generated component implements it. */
public interface OrderViewActivityInjector {
    void inject();
}
