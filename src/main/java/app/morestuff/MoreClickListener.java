/*
 * Routes a click to one of three actions chosen at construction, casting owner and item to the
 * types that action needs. Index 0 opens a blog URL in a web view from the More screen fragment,
 * index 1 forwards a contact list row to the contact-us activity, and index 2 toggles a reason tag
 * and keeps the rating sheet's positive-feedback keys in step. A wrong pairing of index and object
 * types fails with ClassCastException on click, not at construction.
 */
package app.morestuff;

import analytics.AnalyticsEvent;
import app.contactitems.ContactActionItem;
import app.contactitems.ContactLinkItem;
import app.contactlist.ContactListItem;
import app.helpers.AppInfoUtils;
import app.ui.ReasonTagView;
import app.ui.RatingBottomSheet;
import app.utils.ActivityUtils;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.app.tgtg.R;
import com.app.tgtg.activities.main.fragments.morestuff.FragmentMoreViewModel;
import com.app.tgtg.activities.tabmorestuff.contactus.ContactUsActivity;

/**
 * The index picks the branch and the runtime types of owner and item. Any index other than 0 to 2
 * does nothing.
 */
public final class MoreClickListener implements View.OnClickListener {

    // selects which click action this listener performs
    public final int index;
    /**
     * Read per branch as MoreStuffFragment, ContactListItem or ReasonTagView.
     */
    public final Object owner;
    /**
     * Read per branch as the blog URL String, ContactUsActivity or RatingBottomSheet.
     */
    public final Object item;

    public MoreClickListener(Object owner, Object item, int index) {
        this.index = index;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        switch (index) {
            case 0: {
                MoreStuffFragment fragment = (MoreStuffFragment) owner;
                String url = (String) item;
                Context context = fragment.requireContext();
                // Without a connection nothing is tracked or opened; the fragment shows the
                // connection error instead.
                if (AppInfoUtils.isNetworkAvailable(context)) {
                    FragmentMoreViewModel model = fragment.getViewModel();
                    AnalyticsEvent event = AnalyticsEvent.SCREEN_BLOG;
                    model.analytics.track(event);
                    FragmentActivity activity = fragment.requireActivity();
                    ActivityUtils.openWebView(activity, "blog", url, R.string.webview_blog_title, false);
                } else {
                    fragment.showConnectionError(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later);
                }
                return;
            }
            case 1: {
                ContactListItem listItem = (ContactListItem) owner;
                ContactUsActivity activity = (ContactUsActivity) item;
                // Only the action and link subtypes are handled; any other ContactListItem subtype
                // is ignored.
                if (listItem instanceof ContactActionItem) {
                    activity.onActionItemClick((ContactActionItem) listItem);
                } else if (listItem instanceof ContactLinkItem) {
                    ContactLinkItem linkItem = (ContactLinkItem) listItem;
                    activity.onLinkItemClick(linkItem);
                }
                return;
            }
            case 2: {
                ReasonTagView reasonView = (ReasonTagView) owner;
                RatingBottomSheet sheet = (RatingBottomSheet) item;
                reasonView.setChecked(!reasonView.getChecked());
                // getChecked is read after the toggle, so a tag that just became checked adds its
                // reason key and one that just became unchecked removes it.
                if (reasonView.getChecked()) {
                    sheet.getPositiveFeedback().add(reasonView.getReason().key);
                } else {
                    sheet.getPositiveFeedback().remove(reasonView.getReason().key);
                }
                return;
            }
            default:
                // The content card click of the tracking SDK's UI library was here; nothing in the app
                // creates this listener with another kind.
                return;
        }
    }
}
