/*
 * Mutable holder for a Listener that the runnables in this package read and notify.
 */
package app.runnables;

import listeners.Listener;

public final class ListenerHolder {
	public Listener listener;

	public ListenerHolder() {
		super();
	}
}
