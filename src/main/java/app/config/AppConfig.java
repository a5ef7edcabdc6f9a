package app.config;

/** App-wide configuration module of the singleton component; BaseApplication creates it. */
public final class AppConfig {
}
