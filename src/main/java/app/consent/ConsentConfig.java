package app.consent;

/** Consent module of the singleton component; BaseApplication creates it. */
public final class ConsentConfig {
}
