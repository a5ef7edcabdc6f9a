package app.discover.ui;

import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem;

/** A row view that knows its row model (so the row can be removed) and can redraw it. */
public interface BucketRowView {
    BucketItem getBucket();

    default void refresh() {
    }
}
