package app.runnables;

import android.content.Context;
import android.os.Bundle;

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity;
import com.facebook.FacebookException;

import gatekeepers.GateKeepersManager;
import login.LoginClient;
import login.LoginMethodHandler;

import org.json.JSONObject;

// Runs one of several small actions on the owner with two arguments, selected by kind.
public final class ContextActionRunnable implements java.lang.Runnable {
	public final java.lang.Object owner, name, extra;

	public final int kind;

	public ContextActionRunnable(final java.lang.Object owner, final java.lang.Object name, final java.lang.Object extra, final int kind) {
		this.kind = kind;
		this.owner = owner;
		this.name = name;
		this.extra = extra;
	}

	@java.lang.Override()
	public final void run() {
		switch (kind) {
			case 0:
				((ListenerHolder) this.owner).listener.notifyChange();
				return;
			case 1:
				{
					final com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity this$0 = ((com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity) this.owner);
					final java.lang.String value = ((java.lang.String) this.name);
					final java.lang.String value2 = ((java.lang.String) this.extra);
					// The name is updated before the detail.
					this$0.getViewModel().updateName(value);
					this$0.getViewModel().updateDetail(value2);
					return;
				}
			case 2:
				{
					final java.lang.String applicationId = ((java.lang.String) this.name);
					final android.content.Context $context = ((android.content.Context) this.owner);
					final java.lang.String gateKeepersKey = ((java.lang.String) this.extra);
					final GateKeepersManager manager = GateKeepersManager.INSTANCE;
					final JSONObject object = manager.fetchGateKeepers();
					// An empty result leaves the parsed gatekeepers, the stored copy and
					// lastFetchTime unchanged.
					if (object.length() != 0) {
						GateKeepersManager.parseGateKeepers(applicationId, object);
						// The JSON text is stored under gateKeepersKey; apply() writes it
						// asynchronously.
						$context.getSharedPreferences("com.facebook.internal.preferences.APP_GATEKEEPERS", 0).edit()
								.putString(gateKeepersKey, object.toString()).apply();
						GateKeepersManager.lastFetchTime = System.currentTimeMillis();
					}
					// Callbacks are notified and the loading flag is cleared whether or not the
					// fetch returned data. The flag is cleared only after callbacks run.
					manager.notifyCallbacks();
					GateKeepersManager.isLoading.set(false);
					return;
				}
			default:
				{
					final LoginMethodHandler this$0 = ((LoginMethodHandler) this.owner);
					final LoginClient.Request request = ((LoginClient.Request) this.name);
					final android.os.Bundle $values = ((android.os.Bundle) this.extra);
					try {
						this$0.processValues(request, $values);
						// onComplete receives either the values or the exception, never both.
						this$0.onComplete(request, $values, null);
					} catch (final com.facebook.FacebookException ex) {
						this$0.onComplete(request, null, ex);
					}
					return;
				}
		}
	}

	/**
	 * This fixes kind to 2. Unlike the general constructor, it takes applicationId first and the
	 * context second, and stores them in name and owner.
	 */
	public ContextActionRunnable(final java.lang.String applicationId, final android.content.Context context, final java.lang.String gateKeepersKey) {
		this.kind = 2;
		this.name = applicationId;
		this.owner = context;
		this.extra = gateKeepersKey;
	}
}
