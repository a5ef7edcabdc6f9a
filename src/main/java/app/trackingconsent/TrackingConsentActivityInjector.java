package app.trackingconsent;

/** Member injection of TrackingConsentActivity; the generated component implements it. */
public interface TrackingConsentActivityInjector {
    void inject();
}
