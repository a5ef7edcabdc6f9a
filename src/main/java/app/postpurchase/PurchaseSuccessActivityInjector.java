package app.postpurchase;

/** Member injection of PurchaseSuccessActivity; the generated component implements it. */
public interface PurchaseSuccessActivityInjector {
    void inject();
}
