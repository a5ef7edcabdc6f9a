/*
 * Mutable holder for a single list, read by TernaryActionRunnable's kind 0 case.
 */
package app.runnables;

import java.util.ArrayList;


public final class ItemListHolder {
	public ArrayList inventoryItems;

	public ItemListHolder() {
		super();
	}
}
