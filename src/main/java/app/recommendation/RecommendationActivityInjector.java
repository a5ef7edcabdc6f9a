package app.recommendation;

/** Member injection of RecommendationActivity; the generated component implements it. */
public interface RecommendationActivityInjector {
    void inject();
}
