package app.checkout.fragments;

/** Member injection of PaymentMethodFragment; the generated component implements it. */
public interface PaymentMethodFragmentInjector {
    void inject();
}
