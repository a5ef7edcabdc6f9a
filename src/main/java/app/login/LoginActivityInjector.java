package app.login;

/** Member injection of LoginActivity; the generated component implements it. */
public interface LoginActivityInjector {
    void inject();
}
