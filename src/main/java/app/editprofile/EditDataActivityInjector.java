package app.editprofile;

/** Member injection of EditDataActivity; the generated component implements it. */
public interface EditDataActivityInjector {
    void inject();
}
