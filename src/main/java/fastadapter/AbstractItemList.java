package fastadapter;

import java.util.List;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;

/**
 * One section of an adapter's items. Positions given to mutators are adapter-wide, and offset is
 * where this section starts, so the local index is position minus offset.
 */
public abstract class AbstractItemList<Item extends IItem<?>> {
    /**
     * Host told about each change; ItemList skips notifications while it is null.
     */
    public FastAdapter<Item> adapter;

    public abstract List<Item> getItems();

    /**
     * Sets a new collection of items to the list.
     *
     * @param items    The new collection of items
     * @param position The position to start change from
     */
    public abstract void setItems(List items, int position);

    /**
     * Adds items to the list.
     *
     * @param items    The items to add to the list
     * @param position The offset of the list in the adapter
     */
    public abstract void addItems(List<Item> items, int position);

    /**
     * Inserts items to the list.
     *
     * @param items    The items to add to the list
     * @param position The position to start inserting from
     */
    public abstract void insertItems(int position, List<Item> items, int offset);

    /**
     * Removes an item from the list.
     *
     * @param position The position to remove from
     */
    public abstract void removeItem(int position, int offset);

    /**
     * Clears the list.
     *
     * @param offset The offset to start removing from
     */
    public abstract void clearItems(int offset);

    /**
     * @return The total number of items in the list
     */
    public abstract int getItemCount();

    /**
     * Returns a particular item in the list.
     *
     * @param position The position to look up
     * @return The item at the target position
     */
    public abstract Object getItem(int position);
}
