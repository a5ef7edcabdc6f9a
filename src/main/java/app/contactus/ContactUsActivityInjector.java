package app.contactus;

/** Member injection of ContactUsActivity; the generated component implements it. */
public interface ContactUsActivityInjector {
    void inject();
}
