package app.reviews;

/** Member injection of ReviewFragment; the generated component implements it. */
public interface ReviewFragmentInjector {
    void inject();
}
