package app.accountdetails;

/** Member injection of AccountDetailsFragment; the generated component implements it. */
public interface AccountDetailsFragmentInjector {
    void inject();
}
