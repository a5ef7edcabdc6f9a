package app.orderview;

/** Member injection of OrderViewFragment; the generated component implements it. */
public interface OrderViewFragmentInjector {
    void inject();
}
