package app.helpdesk;

/** Member injection of HelpdeskActivity; the generated component implements it. */
public interface HelpdeskActivityInjector {
    void inject();
}
