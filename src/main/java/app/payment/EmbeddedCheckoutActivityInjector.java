package app.payment;

/** Member injection of EmbeddedCheckoutActivity; the generated component implements it. */
public interface EmbeddedCheckoutActivityInjector {
    void inject();
}
