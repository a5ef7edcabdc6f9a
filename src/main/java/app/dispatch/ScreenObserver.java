/*
 * Routes each LiveData emission to one of eight screen handlers, chosen by the kind given at
 * construction, with target cast to the screen type that kind expects. Each case casts value to
 * the type its screen observes (list, fetch state, string or boolean) and updates views, adapters
 * or loading popups on target. A wrong pairing of kind with target, or of kind with the emitted
 * type, fails with ClassCastException only when a value arrives, not when the observer is built.
 */
package app.dispatch;

import app.discover.DiscoverFragment;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.tgtg.R;
import com.app.tgtg.activities.itemview.ItemViewActivity;
import com.app.tgtg.activities.orderview.UpsellStoresActivity;
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity;
import com.app.tgtg.customview.DiscoverLocationView;
import com.app.tgtg.customview.GenericErrorView;
import com.app.tgtg.model.remote.item.response.Item;

import banners.BannerItem;

import app.ui.LoadingPopup;

import databinding.ItemViewBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.userdata.UserSession;

import app.ui.base.NearbyFavoriteClickAction;

import app.ui.callbacks.NearbyStoresView;

import upsell.UpsellClickAction;

import state.FetchState;

import browse.BrowseListFragment;
import browse.RetryAction;

import listitems.QuickTipItem;
import listitems.StoreItem;

import footer.FooterAdapter;

import storelist.UpsellAdapter;

import app.favorites.FragmentFavorites;

import items.ManufacturerItemsFragment;

import viewutils.ViewUtils;

// Shared LiveData observer; kind selects which screen handles the value
public final class ScreenObserver implements Observer {
    /**
     * Picks the case in onChanged; any value outside 1-7 falls to the DiscoverLocationView case.
     */
    public final int kind;
    /**
     * The screen or view that the handlers act on; it is not checked here and is cast in onChanged
     * to the type that the kind's case needs.
     */
    public final Object target;

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            // Null or empty lists change nothing; otherwise the nearby stores view is shown and
            // filled, which needs the view model's current item to be set, or requireNonNull
            // throws.
            case 1: {
                ItemViewActivity activity = (ItemViewActivity) target;
                List list = (List) value;
                if (list != null && !list.isEmpty()) {
                    ItemViewBinding binding = activity.binding;
                    View view = binding.nearByStoresView;
                    view.setVisibility(View.VISIBLE);
                    NearbyStoresView storesView = binding.nearByStoresView;
                    Object currentItem = activity.getViewModel().item.getValue();
                    Objects.requireNonNull(currentItem);
                    Item item = (Item) currentItem;
                    storesView.setItem(item);
                    binding.nearByStoresView.setData(list);
                    binding.nearByStoresView.setOnFavoriteClick(new NearbyFavoriteClickAction(activity));
                }
                return;
            }
            case 2: {
                DiscoverFragment fragment = (DiscoverFragment) target;
                FetchState state = (FetchState) value;
                // A null state is ignored; a non-null one reports the failure, hides the loading
                // view and shows the error for that state.
                if (state != null) {
                    fragment.onFetchFailed();
                    fragment.getBinding().loadingView.setVisibility(View.GONE);
                    fragment.getBinding().errorView.showError(state);
                }
                return;
            }
            case 3: {
                BrowseListFragment fragment = (BrowseListFragment) target;
                // value must not be null here, because size() is called on it without a check.
                ArrayList list = (ArrayList) value;
                Log.d("BrowseList", "itemsObserver, page " + fragment.page);
                ((SwipeRefreshLayout) fragment.findCachedView(R.id.swipeRefreshLayout)).setRefreshing(false);
                // An error state is shown only when the response and the adapter are both empty:
                // the plain empty state with no filters and no search term, otherwise a retry
                // state bound to this fragment.
                if (list.size() == 0 && fragment.itemAdapter.getItemCount() == 0) {
                    if (!UserSession.filters.hasActiveFilters() && !UserSession.filters.hasSearchTerm()) {
                        fragment.showErrorState(FetchState.EmptyState.INSTANCE);
                    } else {
                        fragment.showErrorState(new FetchState.Retry(new RetryAction(fragment)));
                    }
                } else {
                    // Page 1 replaces the list. With 10 items the banner goes in at 4, then the
                    // tip at 0 shifts everything, giving tip, items 0-3, banner, items 4-9. With 2
                    // items the banner lands at 2, after both. An empty page-1 result with a
                    // non-empty adapter still clears it and leaves only tip then banner.
                    if (fragment.page == 1) {
                        fragment.itemAdapter.clearItems();
                        fragment.itemAdapter.addItems(list);
                        fragment.itemAdapter.insertItem(Math.min(4, list.size()),
                                new BannerItem(fragment.getString(R.string.item_list_favorite_quicktip),
                                R.drawable.ic_favorite_quicktip));
                        fragment.itemAdapter.insertItem(0, new QuickTipItem());
                    } else {
                        // Later pages only append.
                        fragment.itemAdapter.addItems(list);
                    }
                    ((RecyclerView) fragment.findCachedView(R.id.rvListItems)).setVisibility(View.VISIBLE);
                    // On this branch the footer is always cleared and the error view hidden.
                    FooterAdapter footerAdapter = fragment.footerAdapter;
                    footerAdapter.clear();
                    ((GenericErrorView) fragment.findCachedView(R.id.errorView)).hideError();
                }
                return;
            }
            case 4: {
                FragmentFavorites fragment = (FragmentFavorites) target;
                String text = (String) value;
                fragment.getBinding().titleView.setText(text);
                return;
            }
            case 5: {
                ManufacturerItemsFragment fragment = (ManufacturerItemsFragment) target;
                Boolean show = (Boolean) value;
                // A null Boolean throws on unboxing. The popup is shown only for true while the
                // fragment is visible on tab 0; every other combination hides it.
                if (show && fragment.isVisible() && fragment.getViewModel().getSelectedTab() == 0) {
                    ((LoadingPopup) fragment.loadingPopup.getValue()).show(fragment.getView());
                } else {
                    ((LoadingPopup) fragment.loadingPopup.getValue()).hide();
                }
                return;
            }
            case 6: {
                UpsellStoresActivity activity = (UpsellStoresActivity) target;
                List list = (List) value;
                // A null list skips the setup, but the loading view is still hidden below.
                if (list != null) {
                    ((RecyclerView) activity.findCachedView(R.id.rvView)).setAdapter(activity.adapter);
                    ((RecyclerView) activity.findCachedView(R.id.rvView)).setLayoutManager(new LinearLayoutManager(activity, 1, false));
                    UpsellAdapter adapter = activity.adapter;
                    ArrayList storeItems = new ArrayList<>();
                    if (!list.isEmpty()) {
                        for (Item item : (List<Item>) list) {
                            storeItems.add(new StoreItem(item, new UpsellClickAction(activity)));
                        }
                    }
                    // Math.min(0, size) is always 0, so the star banner heads the list. The tip
                    // then goes at min(3, size): with 5 stores the size is 6 and it lands at 3,
                    // giving banner, store, store, tip, then the other three; with 1 store it is
                    // appended at 2.
                    storeItems.add(Math.min(0, storeItems.size()), new BannerItem(activity.getString(R.string.upsell_star_banner), -1));
                    storeItems.add(Math.min(3, storeItems.size()),
                            new BannerItem(activity.getString(R.string.item_list_favorite_quicktip),
                            R.drawable.ic_favorite_quicktip));
                    adapter.addItems(storeItems);
                }
                View loadingView = activity.findCachedView(R.id.loadingView);
                ViewUtils.setVisible(loadingView, false);
                return;
            }
            case 7: {
                PurchaseSuccessActivity activity = (PurchaseSuccessActivity) target;
                Boolean loading = (Boolean) value;
                // A null Boolean throws on unboxing; true shows the popup over the binding's
                // container and false dismisses it.
                if (loading) {
                    LoadingPopup popup = activity.getLoadingPopup();
                    popup.show(activity.getBinding().container);
                } else {
                    activity.getLoadingPopup().dismiss();
                }
                return;
            }
            default: {
                DiscoverLocationView locationView = (DiscoverLocationView) target;
                String updatedCityName = (String) value;
                // The city name is passed on unchecked, null included.
                locationView.updateLocationLabel(updatedCityName);
                return;
            }
        }
    }

    /**
     * The argument order is target then kind, and the pairing is not validated here.
     */
    public ScreenObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
