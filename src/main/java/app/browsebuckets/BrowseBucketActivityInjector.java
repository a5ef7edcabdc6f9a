package app.browsebuckets;

/** Member injection of BrowseBucketActivity; the generated component implements it. */
public interface BrowseBucketActivityInjector {
    void inject();
}
