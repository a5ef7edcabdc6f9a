/*
 * Attaches one Android listener to a row view, chosen by the kind of FastAdapter event hook:
 * click, long click and touch hooks each get a listener, a custom hook attaches itself, and any
 * other hook binds nothing. The listeners look up adapter, position and item when the event fires
 * rather than at bind time. The adapter is read from the row's tag and the position from the view
 * holder, so a recycled holder reports what it is bound to now. The event is dropped, or reported
 * as unhandled, when the tag is not a FastAdapter, the holder has no adapter position or the
 * adapter has no item there.
 */
package fastadapter;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.listeners.CustomEventHook;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.mikepenz.fastadapter.listeners.EventHook;
import com.mikepenz.fastadapter.listeners.LongClickEventHook;
import com.mikepenz.fastadapter.listeners.TouchEventHook;

import com.app.tgtg.R;

import java.util.Objects;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;

public final class ClickEventBinder {
    /**
     * Binds click listeners to the viewHolder
     *
     * @param eventHook  The EventHook
     * @param viewHolder The viewHolder for which we want to bind the events
     * @param view       The view for which we want to bind the event
     */
    public static <Item extends IItem<?>> void bindEventHooks(final EventHook<Item> eventHook, final RecyclerView.ViewHolder viewHolder, View view) {
        if (eventHook instanceof ClickEventHook) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The adapter comes from a tag on the row's itemView; a row without that tag
                    // ignores clicks.
                    Object tag = viewHolder
                            .itemView
                            .getTag(R.id.fastadapter_item_adapter);
                    if (tag instanceof FastAdapter) {
                        Object adapter = Objects.requireNonNull(tag);

                        int position = viewHolder.getAdapterPosition();
                        // NO_POSITION means the holder has no current position, for example while
                        // its item is being removed, so the click is ignored.
                        if (position != RecyclerView.NO_POSITION) {
                            Object adapterItem = ((FastAdapter) adapter).getItem(position);
                            if (adapterItem != null) {
                                ((ClickEventHook) eventHook)
                                        .onClick(view, position, (FastAdapter) adapter, (IItem) adapterItem);
                            }
                        }
                    }
                }
            });
        } else if (eventHook instanceof LongClickEventHook) {
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public final boolean onLongClick(View view) {
                    Object tag = viewHolder
                            .itemView
                            .getTag(R.id.fastadapter_item_adapter);
                    if (tag instanceof FastAdapter) {
                        Object adapter = Objects.requireNonNull(tag);

                        int position = viewHolder.getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            Object adapterItem = ((FastAdapter) adapter).getItem(position);
                            if (adapterItem != null) {
                                // The hook's own result decides whether the long click counts as
                                // consumed.
                                return ((LongClickEventHook) eventHook).onLongClick(view, position, (FastAdapter) adapter, (IItem) adapterItem);
                            }
                        }
                    }
                    // Returning false leaves the long click unconsumed, so other handling can
                    // still run.
                    return false;
                }
            });
        } else if (eventHook instanceof TouchEventHook) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public final boolean onTouch(View view, MotionEvent motionEvent) {
                    Object tag = viewHolder
                            .itemView
                            .getTag(R.id.fastadapter_item_adapter);
                    if (tag instanceof FastAdapter) {
                        Object adapter = Objects.requireNonNull(tag);

                        int position = viewHolder.getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            Object adapterItem = ((FastAdapter) adapter).getItem(position);
                            if (adapterItem != null) {
                                return ((TouchEventHook) eventHook)
                                        .onTouch(view, motionEvent, position, (FastAdapter) adapter, (IItem) adapterItem);
                            }
                        }
                    }
                    // Touches that cannot be resolved return false, so the event is not consumed.
                    return false;
                }
            });
        } else if (eventHook instanceof CustomEventHook) {
            ((CustomEventHook) eventHook).attachEvent(view, viewHolder);
        }

    }
}
