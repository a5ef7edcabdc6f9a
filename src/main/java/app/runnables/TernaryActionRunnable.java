package app.runnables;

import android.content.Intent;

import com.appboy.Appboy;

import http.CallAdapterFactory;
import http.Callback;
import http.Response;
import intents.IntentProcessor;
import listeners.Listener;
import properties.EventProperties;
import storage.Query;
import tasks.CompletionSource;

import java.io.IOException;
import java.util.ArrayList;

// Runs one of several small actions on the target with two arguments, selected by kind.
public final class TernaryActionRunnable implements Runnable {
	/**
	 * The type of each field must match the cast for the chosen kind.
	 */
	public final java.lang.Object target, argument, extra;

	public final int kind;

	@java.lang.Override()
	public final void run() {
		switch (kind) {
			case 0:
				{
					final ListenerHolder holder = ((ListenerHolder) this.target);
					final Query query = ((Query) this.argument);
					final ItemListHolder items = ((ItemListHolder) this.extra);
					final Listener listener = holder.listener;
					query.getText();
					final ArrayList inventoryItems = items.inventoryItems;
					listener.notifyChange();
					return;
				}
			case 1:
				Appboy.g((Appboy) this.target, (java.lang.String) this.argument, ((EventProperties) this.extra));
				return;
			case 2:
				IntentProcessor.process(((IntentProcessor) this.target), ((android.content.Intent) this.argument), ((CompletionSource) this.extra));
				return;
			default:
				{
					final CallAdapterFactory.ExecutorCall.ResponseCallback responseCallback = ((CallAdapterFactory.ExecutorCall.ResponseCallback) this.target);
					final Callback callback = ((Callback) this.argument);
					final Response response = ((Response) this.extra);
					// Cancellation is checked when this runs, not when the response arrived. A
					// call cancelled in between reports IOException "Canceled" instead of
					// delivering the response.
					if (responseCallback.this$0.delegate.isCanceled()) {
						callback.onFailure(responseCallback.this$0, new java.io.IOException("Canceled"));
					} else {
						callback.onResponse(responseCallback.this$0, response);
					}
					return;
				}
		}
	}

	/**
	 * The arguments come in the order target, argument, extra, then kind.
	 */
	public TernaryActionRunnable(final java.lang.Object target, final java.lang.Object argument, final java.lang.Object extra, final int kind) {
		this.kind = kind;
		this.target = target;
		this.argument = argument;
		this.extra = extra;
	}
}
