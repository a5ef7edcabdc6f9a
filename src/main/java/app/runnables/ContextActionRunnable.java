/*
 * Holds an owner, two arguments and a kind. For kind 0, run() notifies the owner holder's
 * listener. For kind 1, it pushes a name and then a detail string into an EditDataActivity's view
 * model. Other kinds do nothing.
 */
package app.runnables;

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity;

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
					final com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity activity = ((com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity) this.owner);
					final java.lang.String name = ((java.lang.String) this.name);
					final java.lang.String detail = ((java.lang.String) this.extra);
					activity.getViewModel().updateName(name);
					activity.getViewModel().updateDetail(detail);
					return;
				}
		}
	}
}
