package app.payment;

/** Member injection of PaymentActivity; the generated component implements it. */
public interface PaymentActivityInjector {
    void inject();
}
