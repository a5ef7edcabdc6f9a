package app.checkout;

import android.view.View;

import app.dispatch.DispatchingClickListener;
import app.morestuff.MoreClickListener;
import app.morestuff.MoreStuffFragment;
import app.ui.FeedbackBottomSheet;
import app.userdata.UserDataManager;
import com.app.tgtg.model.remote.feedback.FeedbackRating;

/**
 * Click listener shared by several screens; kind picks the handler and target is the screen it
 * acts on.
 * <pre>
 *   2      ManufacturerItemAdapter: a parcel's card (its ItemClickData) goes to its list
 *   5      MoreStuffFragment: open the blog
 *   13     FeedbackBottomSheet: the happy rating face
 * </pre>
 */
public final class MultiClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public MultiClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2:
                new DispatchingClickListener(target, 2).onClick(view);
                return;
            case 5: {
                // The blog address is read from the settings at click time.
                MoreStuffFragment fragment = (MoreStuffFragment) target;
                String url = UserDataManager.instance.getCurrentSettings().getBlogUrl();
                new MoreClickListener(fragment, url, 0).onClick(view);
                return;
            }
            case 13:
                ((FeedbackBottomSheet) target).applyRating(FeedbackRating.HAPPY);
                return;
            default:
                throw new IllegalStateException("No click action of kind " + kind);
        }
    }
}
