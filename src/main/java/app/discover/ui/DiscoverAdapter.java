/*
 * Drives the discover feed list. `rows` holds the bucket items, each item's layout resource id
 * serves as its view type, onCreateViewHolder turns that id into a matching custom view, and
 * onBindViewHolder hands each row to its view. Views are wired at creation with the shared view
 * pool, scroll listeners, self-removal runnables and the consumer fields. Those fields are read
 * only when a view is created, so a consumer assigned afterwards reaches only views created after
 * that point.
 */
package app.discover.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.tgtg.R;
import com.app.tgtg.model.remote.discover.response.DiscoverBucket;
import com.app.tgtg.model.remote.item.StoreInformation;

import java.util.ArrayList;

import androidx.core.util.Consumer;
import app.discover.view.BaseDiscoverItemView;
import app.discover.view.ItemConsumer;
import app.discover.view.TopPicksAdapter;
import app.runnables.BinaryActionRunnable;
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem;
import items.ItemHolder;
import stores.StoreView;

public final class DiscoverAdapter extends RecyclerView.Adapter {
    public Consumer<ItemHolder> favoriteClickConsumer;
    public Consumer<TopPicksAdapter> favoriteAdapterConsumer;
    public ItemConsumer<BaseDiscoverItemView, TopPicksAdapter> itemConsumer;
    /**
     * The adapter's only data: count, view type and bind all read this list directly.
     */
    public final ArrayList<BucketItem> rows = new ArrayList<>();
    public ItemConsumer<StoreInformation, StoreView> storeConsumer;
    /**
     * One pool is shared by every nested list created here (bucket cards, top picks and plain
     * rows), so inner item views can be reused across rows.
     */
    public final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();

    /**
     * Keeps the created view typed as EnablePreferencesBucket, so bind can call setDiscoverRow
     * without casting.
     */
    public final class DiscoverViewHolder extends RecyclerView.ViewHolder {
        public EnablePreferencesBucket view;

        public DiscoverViewHolder(EnablePreferencesBucket enablePreferencesBucket) {
            super(enablePreferencesBucket);
            this.view = enablePreferencesBucket;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DiscoverViewHolder discoverViewHolder = (DiscoverViewHolder) viewHolder;
        BucketItem bucketItem = (BucketItem) this.rows.get(position);
        discoverViewHolder.view.setDiscoverRow(bucketItem);
        EnablePreferencesBucket enablePreferencesBucket = discoverViewHolder.view;
        // Only plain rows and top-picks views learn their position in the feed; the other view
        // kinds receive only the row.
        if (enablePreferencesBucket instanceof DiscoverRowView) {
            ((DiscoverRowView) enablePreferencesBucket).setVerticalPosition(position);
        } else if (enablePreferencesBucket instanceof TopPicksView) {
            ((TopPicksView) enablePreferencesBucket).setVerticalPosition(position);
        }
        // Holders bound to a RECOMMENDATIONS bucket are marked non-recyclable, and nothing here
        // sets them back to recyclable.
        if ((bucketItem instanceof DiscoverBucket) && ((DiscoverBucket) bucketItem).getDisplayType().equals("RECOMMENDATIONS")) {
            discoverViewHolder.setIsRecyclable(false);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        EnablePreferencesBucket enablePreferencesBucket;
        // viewType is the layout id from getItemViewType, and any id not listed falls to the
        // default plain row view.
        switch (viewType) {
            case R.layout.discover_carousel: {
                DiscoverCarouselView carouselView = new DiscoverCarouselView(viewGroup.getContext());
                enablePreferencesBucket = carouselView;
                // The carousel, recommendation preferences, no-recommendation and rating views
                // each get a BinaryActionRunnable built from this adapter, the view itself and
                // mode 3.
                carouselView.setSelfRemovalRunnable(new BinaryActionRunnable(this, enablePreferencesBucket, 3));
                break;
            }
            case R.layout.discover_donation_view:
                enablePreferencesBucket = new DonationRowView(viewGroup.getContext());
                break;
            case R.layout.discover_nothing_within_distance_view:
                enablePreferencesBucket = new NothingWithinDistanceView(viewGroup.getContext());
                break;
            case R.layout.discover_not_live_here_view:
                enablePreferencesBucket = new NotLiveHereView(viewGroup.getContext());
                break;
            case R.layout.discover_location_card:
                enablePreferencesBucket = new LocationCard(viewGroup.getContext());
                break;
            case R.layout.discover_supermarket_bucket_view: {
                BucketCardView bucketCardView = new BucketCardView(viewGroup.getContext());
                enablePreferencesBucket = bucketCardView;
                bucketCardView.setViewPool(this.viewPool);
                // Bucket cards receive the store consumer, not the item consumer used by row
                // views.
                bucketCardView.setItemConsumer(this.storeConsumer);
                break;
            }
            case R.layout.discover_almost_sold_out_view:
                enablePreferencesBucket = new AlmostSoldOutView(viewGroup.getContext());
                break;
            case R.layout.discover_recommendation_preferences: {
                RecommendationPreferencesView preferencesView = new RecommendationPreferencesView(viewGroup.getContext());
                enablePreferencesBucket = preferencesView;
                preferencesView.setSelfRemovalRunnable(new BinaryActionRunnable(this, enablePreferencesBucket, 3));
                break;
            }
            case R.layout.discover_no_recommendation: {
                NoRecommendationView noRecommendationView = new NoRecommendationView(viewGroup.getContext());
                enablePreferencesBucket = noRecommendationView;
                noRecommendationView.setSelfRemovalRunnable(new BinaryActionRunnable(this, enablePreferencesBucket, 3));
                break;
            }
            case R.layout.discover_top_magic_bag_view: {
                TopPicksView topPicksView = new TopPicksView(viewGroup.getContext());
                enablePreferencesBucket = topPicksView;
                // Each top-picks view and plain row gets its own new scroll listener, while the
                // view pool is shared.
                topPicksView.setScrollListener(new RowScrollListener());
                topPicksView.setViewPool(this.viewPool);
                topPicksView.setItemConsumer(this.itemConsumer);
                topPicksView.setFavoriteClickConsumer(this.favoriteClickConsumer);
                topPicksView.setFavoriteAdapterConsumer(this.favoriteAdapterConsumer);
                break;
            }
            case R.layout.discover_rating: {
                RatingCard ratingCard = new RatingCard(viewGroup.getContext());
                enablePreferencesBucket = ratingCard;
                ratingCard.setSelfRemovalRunnable(new BinaryActionRunnable(this, enablePreferencesBucket, 3));
                break;
            }
            case R.layout.discover_search_card:
                enablePreferencesBucket = new SearchCardView(viewGroup.getContext());
                break;
            default: {
                DiscoverRowView discoverRowView = new DiscoverRowView(viewGroup.getContext());
                enablePreferencesBucket = discoverRowView;
                discoverRowView.setScrollListener(new RowScrollListener());
                discoverRowView.setViewPool(this.viewPool);
                discoverRowView.setItemConsumer(this.itemConsumer);
                discoverRowView.setFavoriteClickConsumer(this.favoriteClickConsumer);
                discoverRowView.setFavoriteAdapterConsumer(this.favoriteAdapterConsumer);
                break;
            }
        }
        return new DiscoverViewHolder(enablePreferencesBucket);
    }

    @Override
    public final int getItemCount() {
        return this.rows.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The layout id doubles as the view type, which the switch in onCreateViewHolder relies
        // on.
        return ((BucketItem) this.rows.get(position)).getLayoutFile();
    }

    /**
     * Returns the index of the first row whose runtime class exactly equals the given item's
     * class, or -1 if there is none. Subclasses do not match, and a null argument throws. For
     * example, rows [A, B, A] searched with an A returns 0.
     */
    public final int indexOfRowType(BucketItem bucketItem) {
        int index = 0;
        while (index < this.rows.size()) {
            if (!((BucketItem) this.rows.get(index)).getClass().equals(bucketItem.getClass())) {
                index++;
            } else {
                return index;
            }
        }
        return -1;
    }
}
