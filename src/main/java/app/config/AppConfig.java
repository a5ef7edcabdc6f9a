package app.config;

/** App-wide configuration module of the singleton component; BaseApplication creates it. */
public final class AppConfig {
    /** Hands [observer] the values of [data] while [owner] is active. */
    public static <T> void observe(androidx.lifecycle.LiveData<T> data, androidx.lifecycle.LifecycleOwner owner,
            androidx.lifecycle.Observer<? super T> observer) {
        data.observe(owner, observer);
    }
}
