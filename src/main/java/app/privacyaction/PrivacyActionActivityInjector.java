package app.privacyaction;

/** Member injection of PrivacyActionActivity; the generated component implements it. */
public interface PrivacyActionActivityInjector {
    void inject();
}
