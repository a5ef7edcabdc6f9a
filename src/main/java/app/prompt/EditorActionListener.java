/*
 * Routes an editor action from a text field to one of three targets chosen by actionKind: 0 for
 * the email prompt, 1 for the edit-data screen, and any other value for the discover search view.
 */
package app.prompt;

import app.helpers.AppHelpers;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity;
import com.app.tgtg.customview.DiscoverSearchView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int actionKind;
    public final Object target;

    public EditorActionListener(Object target, int actionKind) {
        this.actionKind = actionKind;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
		switch (actionKind) {
			case 0: {
				EmailPromptView host = (EmailPromptView) target;
				// Released Enter key or the IME "done" action submits.
				if (event != null && event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
					host.binding.submitButton.performClick();
				}
				// Returning true consumes the action, whether or not it led to a submit.
				return true;
			}
			case 1: {
				EditDataActivity editDataActivity = (EditDataActivity) target;
				AppHelpers.checkParameterNotNull(editDataActivity, "this$0");
				// Same test as above: a released Enter key or IME_ACTION_DONE saves the data.
				if (event != null && event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
					editDataActivity.saveData();
				}
				return true;
			}
			default:
				DiscoverSearchView.handleEditorAction((DiscoverSearchView) target, actionId);
				// Returning false lets the text field go on with its own handling of the action.
				return false;
		}
    }
}
