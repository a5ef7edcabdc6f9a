/*
 * Shows the user's favorite items as a paged list with pull-to-refresh, plus separate loading,
 * error and empty states. refresh() clears the adapter, resets the paging flags on the
 * activity-scoped view model and calls loadPage(), which runs viewModel.loadFavorites in the view
 * model's coroutine scope. Results come back through the LiveData observers registered in
 * onViewCreated. The view model's currentPage, isLastPage and isLoading flags are shared with the
 * scroll listener that requests further pages. Unfavoriting an item removes it from the adapter at
 * once, then sends the change to the server in the background, retrying once after a token refresh
 * on a 401.
 */
package app.favorites

import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.main.fragments.favorites.FragmentFavoritesViewModel
import com.app.tgtg.model.remote.item.requests.SetFavoriteRequest
import com.app.tgtg.model.remote.item.response.Item
import app.databinding.FragmentFavoritesBinding
import databinding.FavoriteListBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.runnables.PostedAction
import app.ui.LoadingPopup
import app.main.FeedRequestParams
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.analytics.Analytics
import app.analytics.TrackingSource
import app.helpers.DiscoverNavigationBuilder
import app.helpers.TokenManager
import app.extensions.AppConfig
import app.utils.ActivityUtils
import app.userdata.ApiClient as ApiService
import app.views.FavoritesHelpers
import app.errors.FetchState
import app.experiments.Experiments
import app.state.AppState
import app.observers.LoadingStateObserver
import app.listeners.NavigationPreferenceObserver
import app.listeners.ConsentPreference
import app.events.EventObserver
import kotlin.coroutines.CoroutineContext

class FragmentFavorites : EnablePreferencesBucket(), CoroutineScope, FavoriteItemListener {

    /**
     * Non-null only between onCreateView and onDestroyView, so every binding!! call must run while
     * the view exists.
     */
    var binding: FragmentFavoritesBinding? = null
    /**
     * Created once per fragment instance, so it outlives view recreation and is reattached in
     * onViewCreated.
     */
    var adapter = FavoritesAdapter(this, ArrayList())
    /**
     * Lazy, so requireContext() runs only on first use, which must happen while the fragment is
     * attached.
     */
    private val loadingPopup: LoadingPopup by lazy { LoadingPopup(requireContext()) }
    private var trackingSource: TrackingSource? = null

    /**
     * Combined with Dispatchers.Main, so coroutines launched on this fragment's scope run on the
     * main thread.
     */
    private var coroutineJob = Job()
    override val coroutineContext: CoroutineContext
        get() = coroutineJob + Dispatchers.Main

    private var initialLoad = true
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var paginationListener: FavoritesScrollListener
    private val recyclerStateKey = "bundle_fav_recycler_layout"
    /**
     * Keeps the Is_Empty event to at most once per resume; onPause clears it.
     */
    private var emptyTracked = false
    private var emptyAnimation: LottieAnimationView? = null

    /**
     * Scoped to the activity, so paging flags and loaded data survive this fragment's view being
     * recreated.
     */
    val viewModel: FragmentFavoritesViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FavoriteListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        emptyTracked = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Evaluates to null when the view is gone, and that null is what gets stored under the
        // key.
        val stateTracker = binding?.recyclerView?.layoutManager?.onSaveInstanceState()
        outState.putParcelable(recyclerStateKey, stateTracker)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!!.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

        trackingSource = TrackingSource.FAVORITE_LIST
        // The scroll listener takes this layout manager, so the manager has to be assigned before
        // the listener is built.
        binding!!.recyclerView.layoutManager = FavoritesLayoutManager(this, context)
        paginationListener = FavoritesScrollListener(
            this,
            viewModel.pageSize,
            binding!!.recyclerView.layoutManager!!,
            PreferenceScreenPage(this)
        )
        binding!!.recyclerView.addOnScrollListener(paginationListener)
        binding!!.recyclerView.setHasFixedSize(true)
        binding!!.recyclerView.adapter = adapter
        // Observers are tied to viewLifecycleOwner, so they detach in onDestroyView and are
        // registered again with the next view.
        viewModel.apply {
            AppConfig.observeEvent(favorites, viewLifecycleOwner, PreferenceScreenListObserver(this@FragmentFavorites))
            loadingState.observe(viewLifecycleOwner, LoadingStateObserver(this@FragmentFavorites, 5))
            AppConfig.observeEvent(fetchState, viewLifecycleOwner, AppHelpers(this@FragmentFavorites))
            favoriteUpdates.observe(viewLifecycleOwner, NavigationPreferenceObserver(this@FragmentFavorites, 5))
            refreshEvents.observe(viewLifecycleOwner, ConsentPreference(this@FragmentFavorites, 4))
        }

        binding!!.swipeRefresh.setOnRefreshListener(com.adyen.checkout.card.RefreshDispatcher(this, 2))

        // Each new view starts paging from the beginning, discarding whatever the adapter held.
        refresh()

        emptyAnimation = binding!!.emptyState.animationView
        emptyAnimation?.apply {
            // The composition loads asynchronously and is set on the view only once the listener
            // fires.
            LottieCompositionFactory.fromAsset(this@FragmentFavorites.context, "emptycard.json").addListener { composition ->
                setComposition(composition)
            }
        }

        // Throws ClassCastException if the host activity is not MainActivity.
        val mainActivity = activity as MainActivity
        val eventStream = mainActivity.eventStream()
        val observer = EventObserver(com.adyen.checkout.bcmc.EventConsumer(this, 5))
        eventStream.subscribe(observer)
        mainActivity.addDisposable(observer)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // The key holds null when the state was saved while the view was gone (another tab shown).
            val state = savedInstanceState.getParcelable<Parcelable>(recyclerStateKey)
            // Runs after the adapter is attached in onViewCreated, so the restored scroll position
            // applies to the current list.
            binding!!.recyclerView.layoutManager?.onRestoreInstanceState(state)
        }
    }

    /**
     * Logs an impression for each visible row from first to last position whose entry, item and
     * row view all exist, passing the row's adapter position; for visible positions 3 to 5 it
     * tracks 3, 4 and 5.
     */
    fun trackVisibleItems() {
        if (trackingSource == null) return

        val layoutManager = binding!!.recyclerView.layoutManager as LinearLayoutManager
        var position = layoutManager.findFirstVisibleItemPosition()
        val lastPosition = layoutManager.findLastVisibleItemPosition()

        // NO_POSITION is returned when nothing is laid out, so an empty or unmeasured list logs
        // nothing.
        if (position == RecyclerView.NO_POSITION || lastPosition == RecyclerView.NO_POSITION || position > lastPosition) return

        while (true) {
            // position is incremented after the read, so position - 1 below is the index just
            // read.
            val item = adapter.items!![position++]
            val rowView = layoutManager.findViewByPosition(position - 1)
            if (item != null && rowView != null && item.item != null) {
                AnalyticsTracker.getInstance(requireContext()).trackImpression(item.item, rowView, trackingSource!!, 0, position - 1, null)
            }

            if (position - 1 == lastPosition) break
        }
    }

    /**
     * Sets isLoading first; it is cleared again only when a later page is requested after the last
     * page arrived. Page 0 always loads, even if isLastPage is set.
     */
    fun loadPage(page: Int) {
        viewModel.isLoading = true
        if (viewModel.currentPage > 0 && viewModel.isLastPage) {
            viewModel.isLoading = false
        } else {
            adapter.showLoading()
            // Launched in the view model's scope, so the request keeps running if this view is
            // destroyed.
            viewModel.viewModelScope.launch(FavoritesLoadErrorHandler(viewModel)) {
                viewModel.loadFavorites(page)
            }
        }
    }

    /**
     * Resets isLastPage before loadPage, so its last-page guard cannot block the first request.
     */
    fun refresh() {
        binding!!.recyclerView.scrollToPosition(0)
        adapter.clear()
        viewModel.apply {
            currentPage = 0
            isLastPage = false
            isLoading = false
        }
        loadPage(viewModel.nextPage())
    }

    /**
     * Clears both loading indicators, then hides the list, banner and empty state so only the
     * error view shows.
     */
    private fun showLoadResult(result: FetchState) {
        viewModel.isLoading = false
        binding!!.swipeRefresh.isRefreshing = false
        binding?.apply {
            recyclerView.visibility = View.GONE
            favoritesBanner.visibility = View.GONE
            emptyState.container.visibility = View.GONE
            errorView.visibility = View.VISIBLE
            errorView.show(result)
        }
    }

    fun showContent() {
        binding!!.errorView.hide()
        binding!!.recyclerView.visibility = View.VISIBLE
        // The favorites banner is hidden only for the "Auto_Favourite" experiment variant.
        if (Experiments.currentVariant() == "Auto_Favourite") {
            binding!!.favoritesBanner.visibility = View.GONE
        } else {
            binding!!.favoritesBanner.visibility = View.VISIBLE
        }
    }

    fun showEmptyState() {
        binding!!.recyclerView.visibility = View.GONE
        binding!!.favoritesBanner.visibility = View.GONE
        binding!!.errorView.visibility = View.GONE

        binding?.apply {
            emptyState.container.apply {
                viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removed on first call, so the check runs once per showEmptyState.
                        viewTreeObserver.removeOnGlobalLayoutListener(this)

                        fun View.partiallyHidden(): Boolean {
                            // True when the view is not shown or less than its full height is
                            // visible; a 120px button with 80px on screen counts as hidden.
                            return !(isShown && Rect().let { getGlobalVisibleRect(it) && it.height() >= height })
                        }

                        // Make room for the discover button when it is not fully on screen
                        if (binding?.emptyState?.gotoDiscoverBtn?.partiallyHidden() != false) {
                            // The != false check also counts a null result as hidden.
                            binding?.emptyState?.image?.visibility = View.GONE
                        }
                    }
                })

                // Starts transparent and fades in over 500 ms.
                alpha = 0f
                visibility = View.VISIBLE

                animate()
                    .alpha(1f)
                    .setDuration(500)
                    .withEndAction(PostedAction(this@FragmentFavorites, 4))
                    .start()
            }
        }

        binding!!.emptyState.gotoDiscoverBtn.apply {
            // Goes to the discover target without a transition animation.
            FavoritesHelpers.setClickListener(this) {
                val builder = DiscoverNavigationBuilder(requireActivity())
                builder.target = DiscoverNavigationBuilder.Target.DISCOVER
                builder.animate = false
                builder.navigate()
            }
        }

        // Records Is_Empty as true, subject to the once-per-resume rule in trackEmptyState.
        trackEmptyState(true)
    }

    /**
     * Opens the item's details screen, or does nothing when the item has no id.
     */
    override fun onItemSaved(item: Item) {
        item.information.itemId?.also { id ->
            ActivityUtils.openItemDetails(
                requireActivity(),
                id,
                null,
                "FAVORITES",
                screenName = "Screen_Favorites"
            )
        }
    }

    /**
     * Drops the entries matched by PreferenceListObservers(item) and redraws the whole list. When
     * no non-placeholder entries remain, including when entries is null, it shows the empty state.
     */
    override fun onFavoriteChanged(item: Item) {
        adapter.entries?.apply {
            removeAll(PreferenceListObservers(item))
        }
        adapter.notifyDataSetChanged()

        if (adapter.entries?.filter { it !is FavoritesPlaceholder }?.size ?: 0 == 0) {
            showEmptyState()

            // Only a host implementing FeedRequestParams is told that the user has no favorites
            // left.
            if (requireActivity() is FeedRequestParams) {
                (requireActivity() as FeedRequestParams).setHasFavorites(false)
            }
        }

        // GlobalScope lets the request outlive this fragment. The client is created on demand
        // before the favorite flag is sent.
        GlobalScope.launch {
            try {
                TokenManager.ensureValidToken()
                try {
                    if (ApiService.instance == null) {
                        ApiService.instance = ApiService(true)
                    }
                    ApiService.instance!!.service.setItemFavorite(item.information.itemId!!, SetFavoriteRequest(item.favorite))
                } catch (e: Exception) {
                    // On 401 refresh the token once and retry
                    if (!FavoritesHelpers.hasStatusCode(e, 401)) throw e
                    // Retries only on a 401 and only when the token refresh succeeds; anything
                    // else falls through to the outer catch.
                    if (!TokenManager.refreshToken()) throw e
                    if (ApiService.instance == null) {
                        ApiService.instance = ApiService(true)
                    }
                    ApiService.instance!!.service.setItemFavorite(item.information.itemId!!, SetFavoriteRequest(item.favorite))
                }
                // Reached only when one of the two requests succeeded.
                AppState.setFavoritesChanged(true)
            } catch (e: Throwable) {
                // Failures are ignored
            }
        }
    }

    /**
     * Removing an item follows the same path as a favorite change.
     */
    override fun onItemRemoved(item: Item) = onFavoriteChanged(item)

    fun setFetchState(state: FetchState) = showLoadResult(state)

    /** Back to before the first page: an empty list, paging from the start. */
    fun resetPaging() {
        adapter.clear()
        viewModel.apply {
            currentPage = 0
            isLastPage = false
            isLoading = false
        }
    }

    /**
     * Loads whichever page viewModel.nextPage() returns.
     */
    fun fetchItems() = loadPage(viewModel.nextPage())

    fun loadNextPage() = fetchItems()

    /** Shows or hides the loading row at the end of the list. */
    fun setLoadingMore(loading: Boolean) = if (loading) adapter.showLoading() else adapter.hideLoading()

    /**
     * Logs the flag only on the first call since the last onPause.
     */
    fun trackEmptyState(isEmpty: Boolean) {
        if (!emptyTracked) {
            Analytics.logEvent(AnalyticsEvent.SCREEN_FAVORITES, "Is_Empty", isEmpty)
            emptyTracked = true
        }
    }

    /**
     * Identifies this screen as the favorites target.
     */
    override fun getTrackingScreen(): DiscoverNavigationBuilder.Target {
        return DiscoverNavigationBuilder.Target.FAVORITES
    }

    companion object
}
