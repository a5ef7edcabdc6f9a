package app.vouchers;

/** Member injection of VoucherActivity; the generated component implements it. */
public interface VoucherActivityInjector {
    void inject();
}
