package functional;

/** A one-argument action (the app's Java lambdas take it). */
public interface Consumer {
    void accept(Object value);
}
