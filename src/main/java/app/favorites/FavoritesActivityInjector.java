package app.favorites;

/** Member injection of FavoritesActivity; the generated component implements it. */
public interface FavoritesActivityInjector {
    void inject();
}
