package app.dranonia;

/** Member injection of DranoNiaActivity; the generated component implements it. */
public interface DranoNiaActivityInjector {
    void inject();
}
