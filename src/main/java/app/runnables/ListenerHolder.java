package app.runnables;

import listeners.Listener;
import storage.Database;

/**
 * Holds the listener that kind 0 of each action runnable notifies.
 */
public final class ListenerHolder implements Database {
	public Listener listener;

	public ListenerHolder() {
		super();
	}
}
