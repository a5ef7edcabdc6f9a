/*
 * Keeps FastAdapter items in an ArrayList and tells the attached adapter which rows changed.
 * Position arguments are adapter positions, and offset or position marks where this list's first
 * item sits in the adapter. Without an adapter the list still changes, but nothing is notified.
 */
package fastadapter;

import java.util.ArrayList;
import java.util.List;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;

public final class ItemList<Item extends IItem<?>> extends AbstractItemList<Item> {
    public List<Item> items = new ArrayList<>();

    @Override
    public final void insertItems(int position, List<Item> items, int offset) {
        // The list index is the adapter position minus the offset, while the notification uses the
        // adapter position itself.
        this.items.addAll(position - offset, items);
        FastAdapter<Item> adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyItemRangeInserted(position, items.size());
        }
    }

    @Override
    public final void addItems(List<Item> items, int position) {
        // The size is read before adding, so the inserted range starts after the old items.
        int previousCount = this.items.size();
        this.items.addAll(items);
        FastAdapter<Item> adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyItemRangeInserted(position + previousCount, items.size());
        }

    }

    @Override
    public final void clearItems(int position) {
        // The size is read before clearing, or the removed range would be empty.
        int count = this.items.size();
        this.items.clear();
        FastAdapter<Item> adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyItemRangeRemoved(position, count);
        }
    }

    @Override
    public final void removeItem(int position, int offset) {
        this.items.remove(position - offset);
        FastAdapter<Item> adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyItemRangeRemoved(position, 1);
        }
    }

    @Override
    public final void setItems(List items, int position) {
        int newSize = items.size();
        int previousCount = this.items.size();
        // Skipping the copy when the same list is passed keeps clear() from emptying the source
        // before it is copied.
        if (items != this.items) {
            if (!this.items.isEmpty()) {
                this.items.clear();
            }
            this.items.addAll(items);
        }

        FastAdapter<Item> adapter = this.adapter;
        if (adapter == null) {
            return;
        }
        // At position 0: going from 3 old items to 5 new changes rows 0-2 and inserts 2 at 3; from
        // 5 old to 2 new changes rows 0-1 and removes 3 at 2; 0 new items removes every old row.
        if (newSize > previousCount) {
            if (previousCount > 0) {
                adapter.notifyItemRangeChanged(position, previousCount);
            }
            adapter.notifyItemRangeInserted(position + previousCount, newSize - previousCount);
        } else if (newSize > 0) {
            adapter.notifyItemRangeChanged(position, newSize);
            if (newSize < previousCount) {
                adapter.notifyItemRangeRemoved(position + newSize, previousCount - newSize);
            }
        } else if (newSize == 0) {
            adapter.notifyItemRangeRemoved(position, previousCount);
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final List<Item> getItems() {
        return this.items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
