package app.items;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.morestuff.MoreStuffFragment;

import com.app.tgtg.R;
import com.app.tgtg.activities.helpdesk.ui.ChooseTopicActivity;

/**
 * Click listener shared by several screens; kind picks the handler and target is the screen it
 * acts on.
 * <pre>
 *   1      MoreStuffFragment: open the help centre
 * </pre>
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ItemClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                MoreStuffFragment fragment = (MoreStuffFragment) target;
                Activity activity = fragment.requireActivity();
                activity.startActivity(new Intent(activity, ChooseTopicActivity.class));
                activity.overridePendingTransition(R.anim.slide_in_from_right_to_left,
                        R.anim.slide_out_from_right_to_left);
                return;
            }
            default:
                throw new IllegalStateException("No click action of kind " + kind);
        }
    }
}
