package app.profile;

/** Member injection of ProfileActivity; the generated component implements it. */
public interface ProfileActivityInjector {
    void inject();
}
