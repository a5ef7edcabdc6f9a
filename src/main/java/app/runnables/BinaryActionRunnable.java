package app.runnables;

import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.util.Log;

import bo.app.b1_2;

import cache.DiscoverFeedCache;

import com.adyen.checkout.components.api.LogoConnectionTask;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataViewModel;
import com.appboy.Appboy;
import com.appboy.events.IEventSubscriber;
import com.appboy.events.IValueCallback;

import discover.BucketRowView;
import app.discover.ui.DiscoverAdapter;
import app.discover.ui.DiscoverRowView;
import functions.Consumer;
import indexing.IndexingManager;
import instrument.ErrorGuard;
import listeners.Listener;
import textinput.RegularEditText;

import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

// Runs one of several small actions on the target with one argument, selected by kind.
public final class BinaryActionRunnable implements Runnable {
	/**
	 * As with target, the type of argument must match the cast for the chosen kind.
	 */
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
			case 1:
				b1_2.a((IEventSubscriber) this.target, this.argument);
				return;
			case 2:
				LogoConnectionTask.c((LogoConnectionTask) this.target, (BitmapDrawable) this.argument);
				return;
			case 3:
				{
					final DiscoverAdapter this$0 = (DiscoverAdapter) this.target;
					final DiscoverRowView rowView = (DiscoverRowView) this.argument;
					final int indexOfRow = this$0.indexOfRowType(((BucketRowView) rowView).getBucket());
					// indexOfRowType returns -1 when no row holds this bucket. In that case
					// nothing is removed or notified.
					if (indexOfRow != -1) {
						// The row is removed before notifyItemRemoved so the adapter's data
						// already matches the position it reports.
						this$0.rows.remove(indexOfRow);
						this$0.notifyItemRemoved(indexOfRow);
						// The feed cache's fetch time is reset to 0 only when a row was actually
						// removed.
						DiscoverFeedCache.lastFetchTime = 0L;
					}
					return;
				}
			case 4:
				{
					final EditDataActivity this$0 = (EditDataActivity) this.target;
					final java.lang.String oldName = (java.lang.String) this.argument;
					final EditDataViewModel model = this$0.getViewModel();
					model.userRepository.getUser().setName(oldName);
					return;
				}
			case 5:
				{
					final RegularEditText this$0 = (RegularEditText) this.target;
					final Editable s = (Editable) this.argument;
					final Consumer<Editable> onTextChangeListener = this$0.onTextChangeListener;
					// The listener is optional; while it is null, text changes are dropped.
					if (onTextChangeListener != null)
						onTextChangeListener.accept(s);
					return;
				}
			case 6:
				Appboy.M((Appboy) this.target, (IValueCallback) this.argument);
				return;
			case 7:
				Appboy.q((Appboy) this.target, (java.lang.String) this.argument);
				return;
			default:
				{
					final IndexingManager manager = ((IndexingManager) this.target);
					final TimerTask indexingTask = ((TimerTask) this.argument);
					// While ErrorGuard has disabled IndexingManager, nothing is scheduled and any
					// existing timer keeps running.
					if (ErrorGuard.isDisabled(IndexingManager.class)) {
						return;
					}
					try {
						// If we're already scheduled to go, cancel that.
						try {
							final Timer timer = manager.timer;
							if (timer != null) {
								// The old timer is cancelled before it is replaced, so only one
								// timer drives indexing.
								timer.cancel();
							}
							manager.currentRequest = null;
							final Timer newTimer = new Timer();
							// The task runs at once and then every 1000 ms until its timer is
							// cancelled. If indexingTask was already scheduled or cancelled, this
							// throws IllegalStateException, the inner catch logs it, and
							// manager.timer keeps the cancelled timer.
							newTimer.scheduleAtFixedRate(indexingTask, 0L, 1000L);
							manager.timer = newTimer;
						} catch (final Exception e) {
							Log.e(IndexingManager.TAG, "Error scheduling indexing job", e);
						}
					}
					catch (final Throwable $th) {
						// Throwables that escape the inner catch, such as Errors, go to
						// ErrorGuard.
						ErrorGuard.handle($th, IndexingManager.class);
					}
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
