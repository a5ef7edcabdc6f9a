/*
 * Carries a target, two arguments and a kind. run() notifies a holder's listener for kind 0, logs
 * a custom event through Appboy for kind 1 and does nothing for kind 2. Every other kind delivers
 * a Retrofit response to its callback.
 */
package app.runnables;

import android.content.Intent;

import com.appboy.Appboy;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import listeners.Listener;
import com.braze.models.outgoing.BrazeProperties;

import java.io.IOException;
import java.util.ArrayList;

// Runs one of several small actions on the target with two arguments, selected by kind.
public final class TernaryActionRunnable implements Runnable {
	public final java.lang.Object target, argument, extra;

	public final int kind;

	@java.lang.Override()
	public final void run() {
		switch (kind) {
			case 0:
				{
					final ListenerHolder holder = ((ListenerHolder) this.target);
					final ItemListHolder items = ((ItemListHolder) this.extra);
					final Listener listener = holder.listener;
					final ArrayList inventoryItems = items.inventoryItems;
					listener.notifyChange();
					return;
				}
			case 1:
				((Appboy) this.target).logCustomEvent((java.lang.String) this.argument, ((BrazeProperties) this.extra));
				return;
			case 2:
				// Firebase's own intent processing step, internal to its SDK; nothing is done.
				return;
			default:
				{
					final Call call = ((Call) this.target);
					final Callback callback = ((Callback) this.argument);
					final Response response = ((Response) this.extra);
					// A call cancelled before this runs reports failure with an IOException saying
					// "Canceled" instead of delivering the response. Within one run, the callback
					// therefore sees exactly one of the two outcomes.
					if (call.isCanceled()) {
						callback.onFailure(call, new java.io.IOException("Canceled"));
					} else {
						callback.onResponse(call, response);
					}
					return;
				}
		}
	}

	public TernaryActionRunnable(final java.lang.Object target, final java.lang.Object argument, final java.lang.Object extra, final int kind) {
		this.kind = kind;
		this.target = target;
		this.argument = argument;
		this.extra = extra;
	}
}
