/*
 * Holds a target, one argument and a kind, and run() casts both to the types the chosen case
 * expects before acting. Kinds 0, 3, 4 and 5 have cases, and any other value returns without doing
 * anything.
 */
package app.runnables;

import android.text.Editable;

import app.feed.DiscoverFeedCache;

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataViewModel;

import app.discover.ui.BucketRowView;
import app.discover.ui.DiscoverAdapter;
import app.discover.ui.DiscoverRowView;
import androidx.core.util.Consumer;
import listeners.Listener;
import textinput.RegularEditText;

import java.util.Collections;

// Runs one of several small actions on the target with one argument, selected by kind.
public final class BinaryActionRunnable implements Runnable {
	public final java.lang.Object target, argument;

	public final int kind;

	@Override
	public final void run() {
		switch (kind) {
			case 0:
				{
					final Listener listener = ((ListenerHolder) this.target).listener;
					Collections.emptyList();
					listener.notifyChange();
					return;
				}
			case 3:
				{
					final DiscoverAdapter adapter = (DiscoverAdapter) this.target;
					final DiscoverRowView rowView = (DiscoverRowView) this.argument;
					// The cast to BucketRowView throws ClassCastException for any other
					// DiscoverRowView. indexOfRowType returns -1 when no row matches, and in that
					// case the adapter and cache are left untouched.
					final int indexOfRow = adapter.indexOfRowType(((BucketRowView) rowView).getBucket());
					if (indexOfRow != -1) {
						// Removes the row from the backing list before notifying, so the adapter's
						// item count already reflects the removal when the notification arrives.
						adapter.rows.remove(indexOfRow);
						adapter.notifyItemRemoved(indexOfRow);
						DiscoverFeedCache.lastFetchedAt = 0L;
					}
					return;
				}
			case 4:
				{
					final EditDataActivity activity = (EditDataActivity) this.target;
					final java.lang.String oldName = (java.lang.String) this.argument;
					final EditDataViewModel model = activity.getViewModel();
					model.getUserDataManager().getCurrentUser().setName(oldName);
					return;
				}
			case 5:
				{
					final RegularEditText editText = (RegularEditText) this.target;
					final Editable s = (Editable) this.argument;
					final Consumer<Editable> onTextChangeListener = editText.onTextChangeListener;
					// A null listener drops the text change. Otherwise the Editable is passed
					// through unchanged.
					if (onTextChangeListener != null)
						onTextChangeListener.accept(s);
					return;
				}
		}
	}

	public BinaryActionRunnable(final java.lang.Object target, final java.lang.Object argument, final int kind) {
		this.kind = kind;
		this.target = target;
		this.argument = argument;
	}
}
