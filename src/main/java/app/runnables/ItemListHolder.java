package app.runnables;

import java.util.ArrayList;

import storage.Statement;

/**
 * Holds the inventory list read by TernaryActionRunnable kind 0.
 */
public final class ItemListHolder implements Statement {
	public ArrayList inventoryItems;

	public ItemListHolder() {
		super();
	}
}
