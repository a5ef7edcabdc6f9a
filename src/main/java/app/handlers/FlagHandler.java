package app.handlers;

/** Takes a yes/no value when a deferred action runs (DeferredAction's default kind). */
public interface FlagHandler {
    void handle(boolean flag);
}
