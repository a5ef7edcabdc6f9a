package listeners;

/**
 * Told that something it listens to has changed. ListenerHolder holds one, and kind 0 of the
 * action runnables notifies it.
 */
public interface Listener {
    void notifyChange();
}
