package app.paymentdetail;

/** Member injection of PaymentDetailActivity; the generated component implements it. */
public interface PaymentDetailActivityInjector {
    void inject();
}
