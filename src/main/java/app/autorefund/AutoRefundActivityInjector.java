package app.autorefund;

/** Member injection of AutoRefundActivity; the generated component implements it. */
public interface AutoRefundActivityInjector {
    void inject();
}
