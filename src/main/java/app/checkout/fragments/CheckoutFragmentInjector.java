package app.checkout.fragments;

/** Member injection of CheckoutFragment; the generated component implements it. */
public interface CheckoutFragmentInjector {
    void inject();
}
