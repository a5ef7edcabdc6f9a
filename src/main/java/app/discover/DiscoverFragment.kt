/*
 * Runs the Discover tab: a vertical list of feed rows filled from the view model's LiveData, with
 * the panic and verify-email banners above it and an optional feedback sheet. onCreateView creates
 * the binding. onViewCreated wires the list, its decoration, its listeners and an adapter whose
 * consumers route card taps. It then shows a single loading row until bucketsState delivers the
 * real rows. Each onResume may reload the buckets and re-attaches every observer, and those
 * observers write into the adapter rows and the binding held here. The top-level listener classes
 * below share the fragment's state: binding, bannerStartY, scrollY and the per-bucket counts.
 */
package app.discover

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.checkout.ActivityEventObserver
import app.checkout.CheckoutObserver
import app.checkout.ViewStateObserver
import app.discover.items.AdapterRow
import app.discover.ui.BucketRowView
import app.discover.ui.DiscoverAdapter
import app.discover.view.BucketsController
import app.discover.view.BucketItemsView
import app.discover.view.TopPicksAdapter
import databinding.CardItemBinding
import app.databinding.DiscoverBinding
import app.dispatch.DispatchingObserver
import app.dispatch.ScreenObserver
import app.dispatch.ScreenObserver2
import app.experiments.ExperimentManager
import app.extensions.setOnClick
import app.extensions.setVisible
import app.feed.FeedRequestParams
import app.config.AppConfig
import app.helpers.AppInfoUtils
import app.helpers.OnAnimationEndListener
import app.helpers.TrackingScreen
import app.locationpicker.ViewEventConsumer
import app.preferences.AppPreferences
import app.ui.FeedbackBottomSheet
import app.utils.ActivityUtils
import app.userdata.UserDataManager
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabdiscover.DiscoverViewModel
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.feedback.FeedbackContext
import com.app.tgtg.model.remote.item.response.Item
import android.view.ViewTreeObserver
import androidx.lifecycle.Observer
import app.discover.view.BaseDiscoverItemView
import app.discover.view.ItemConsumer
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem
import com.app.tgtg.activities.tabdiscover.model.buckets.LocationBucket
import com.app.tgtg.activities.tabmorestuff.accountdetails.AccountDetailsActivity
import com.app.tgtg.model.remote.item.StoreInformation
import helpers.Navigation
import resource.Resource
import stores.StoreView
import userdata.SearchTracker
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

class DiscoverFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment has no
     * view; the `!!` uses below rely on being called only while the view exists.
     */
    var binding: DiscoverBinding? = null
    /**
     * Filled in onPause from the list's layout manager, so the scroll position as the screen left
     * is kept across pauses.
     */
    var savedLayoutState: Parcelable? = null
    private val viewModel: DiscoverViewModel by viewModels()
    private var requestParams: FeedRequestParams? = null
    lateinit var adapter: DiscoverAdapter

    /**
     * Top padding given to the list for the verify-email banner: 0 until VerifyLayoutListener sets
     * it to the banner's measured height, and the start value of the hide animation.
     */
    var bannerStartY = 0
    private var feedbackDialog: FeedbackBottomSheet? = null
    private var tooltipWindow: PopupWindow? = null
    /**
     * Running sum of vertical scroll deltas from BucketScrollListener: positive dy (scrolling
     * down) raises it and negative dy lowers it.
     */
    var scrollY = 0
    /**
     * Pairs of bucket displayType and item count; updateBucketCount keeps at most one pair per
     * name, and getBucketCount reads it.
     */
    private var bucketCounts = ArrayList<Pair<String, Int>>()
    private var bucketsController: BucketsController? = null
    /** The item list of the favourites row, once that row is shown. */
    var bucketItemsView: BucketItemsView? = null
    var pendingTooltip = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        return DiscoverBinding.inflate(inflater, container, false)
                .apply {
                    binding = this
                }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so the binding is dropped here to stop it holding the
        // destroyed view tree.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // The layout manager's state is taken before the view can go away; feedbackDialog?.hide()
        // then hides the sheet without dropping it, so it can come back.
        savedLayoutState = binding!!.bucketListRecyclerView.layoutManager?.onSaveInstanceState()
        feedbackDialog?.hide()
    }

    override fun onResume() {
        super.onResume()
        // With any variant other than Auto_Favourite the buckets always load; with Auto_Favourite
        // they load only once the stored favourite status is 1, 4 or 5. For example, status 2
        // loads nothing here.
        if (ExperimentManager.autoFavouriteVariant() != "Auto_Favourite") {
            viewModel.loadBuckets(MainActivity.forceDiscoverRefresh, requestParams)
        }
        if (ExperimentManager.autoFavouriteVariant() == "Auto_Favourite") {
            val syncCompleted = AppPreferences.favouriteStatus()
            if (syncCompleted == 4 || syncCompleted == 5 || syncCompleted == 1) {
                viewModel.loadBuckets(MainActivity.forceDiscoverRefresh, requestParams)
            }
        }
        // The force flag is consumed on the first resume after it is set, so later resumes pass
        // false unless it is set again.
        MainActivity.forceDiscoverRefresh = false
        // The observers of the resume before go first, so each value is handled once.
        listOf(viewModel.loadingState, viewModel.isBucketsLoadingState, viewModel.errorState, viewModel.retryState,
            viewModel.navigateState, viewModel.emptyStateState, viewModel.showEmptyState, viewModel.bucketsState,
            viewModel.favoritesState, viewModel.refreshState).forEach { it.removeObservers(viewLifecycleOwner) }
        // Kind 0 of this observer toggles the progress bar; the same class with kind 1 at
        // refreshState triggers a full reload instead.
        viewModel.loadingState.observe(viewLifecycleOwner, ViewModelComponentBuilder(this, 0))
        viewModel.isBucketsLoadingState.observe(viewLifecycleOwner, DispatchingObserver(this, 4))
        viewModel.errorState.observe(viewLifecycleOwner, ScreenObserver(this, 2))
        viewModel.retryState.observe(viewLifecycleOwner, CheckoutObserver(this, 3))
        viewModel.navigateState.observe(viewLifecycleOwner, ScreenObserver2(this, 5))
        viewModel.emptyStateState.observe(viewLifecycleOwner, ActivityEventObserver(this, 7))
        viewModel.showEmptyState.observe(viewLifecycleOwner,
            com.adyen.checkout.issuerlist.ObserverRouter(this, 9))
        // The buckets observer goes through AppConfig.observe rather than observe directly;
        // BucketStateObserver then replaces the adapter rows with what arrives.
        AppConfig.observe(
                viewModel.bucketsState,
                viewLifecycleOwner,
                BucketStateObserver(this),
        )
        viewModel.favoritesState.observe(viewLifecycleOwner,
            ViewStateObserver(this, 4))
        viewModel.refreshState.observe(viewLifecycleOwner, ViewModelComponentBuilder(this, 1))
        // A tooltip left open from before the pause is dismissed so it cannot float over a reshown
        // list.
        tooltipWindow?.dismiss()
        val userDataManager = UserDataManager.instance
        if (userDataManager.isPanicMode) {
            // In panic mode a panic message is required here, since `!!` throws when it is null.
            val message = userDataManager.currentSettings.panicMessage!!
            binding!!.panicBanner.panicBanner.apply {
                // The list's top padding can only match the banner once the banner has a height,
                // so the padding is set from a one-shot global layout listener rather than now.
                viewTreeObserver.addOnGlobalLayoutListener(
                        PanicLayoutListener(this, this@DiscoverFragment, binding!!.panicBanner),
                )
                binding!!.panicBanner.panicMessage.text = message
                setVisible(this, true)
                // The banner gets a click listener that does nothing, so taps on it are consumed
                // by the banner.
                setOnClickListener(PanicClickListener.INSTANCE)
                binding!!.panicBanner.panicClose.setOnClick(
                        PanicCloseListener(binding!!.panicBanner,
                                this@DiscoverFragment))
            }
        }
        // Rows already on screen are refreshed in place, since they stay visible across the pause
        // and are not rebound.
        refreshVisibleBuckets()

    }

    private fun refreshVisibleBuckets() {
        // Only visible positions are touched. When the list is empty or not yet laid out, the
        // first or last position is NO_POSITION and the method returns without work.
        val lm = binding!!.bucketListRecyclerView.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
        val first = lm.findFirstVisibleItemPosition()
        val last = lm.findLastVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION || first > last) return
        for (i in first..last) {
            (lm.findViewByPosition(i) as? BucketRowView) ?.refresh()
        }
    }

    /** The feed could not be loaded: the error view takes the list's place. */
    fun onFetchFailed() {
        // binding is read with `?.` here, so a failure delivered after the view is gone does
        // nothing to the views; the rows are still cleared.
        binding?.loadingProgressBar?.visibility = View.GONE
        adapter.rows.clear()
        adapter.notifyDataSetChanged()
    }

    fun refreshAdapter() {
        // A single loading row stands in until BucketStateObserver replaces all rows with the
        // feed.
        val newRows = listOf(AdapterRow.LoadingItem())
        adapter.rows.clear()
        adapter.rows.addAll(newRows)
        adapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hosting activity must implement FeedRequestParams, or this cast throws; the value is
        // passed to every loadBuckets and syncFavorite call.
        requestParams = requireActivity() as FeedRequestParams
        // the stored status is an index into the statuses, which are numbered from 1
        if (intArrayOf(1, 2, 3, 4, 5)[AppPreferences.usersettings.getInt("AutoFavStatus", 0)] == 2 &&
                ExperimentManager.autoFavouriteVariant() == "Auto_Favourite"
        ) {
            // The sync runs in the view model's scope, so it keeps going if this view is destroyed
            // first.
            viewModel.viewModelScope.launch {
                viewModel.syncFavorite(requestParams)
            }
        }
        binding!!.bucketListRecyclerView.run {
            // Each row's size does not depend on the adapter's contents, so the list skips
            // re-measuring itself when rows change.
            setHasFixedSize(true)
            addItemDecoration(BucketSpacingDecoration())
            addOnScrollListener(BucketScrollListener(this@DiscoverFragment))
            addOnChildAttachStateChangeListener(BucketAttachListener(this@DiscoverFragment))
        }
        binding!!.bucketListRecyclerView.layoutManager =
                LinearLayoutManager(context)
        adapter = DiscoverAdapter()
        // Card taps open the item, store taps search for the store, and heart taps toggle the
        // favourite. favoriteAdapterConsumer hands back the favourites row's item view, which is
        // stored in bucketItemsView.
        adapter.itemConsumer = BucketItemConsumer(this@DiscoverFragment)
        adapter.storeConsumer = StoreConsumer(this@DiscoverFragment)
        adapter.favoriteClickConsumer = Consumer { holder -> (holder as? Item)?.let { toggleFavorite(it) } }
        adapter.favoriteAdapterConsumer = Consumer { bucketItemsView = it }
        binding!!.bucketListRecyclerView.adapter = adapter
        // Subscribes to tab selections so a repeat tap on Discover scrolls to the top; see
        // TabSelectedListener.
        openTab(0)
        refreshAdapter()
        val screen = FeedbackContext.DISCOVER
        val experiment = viewModel.itemRepository.experiment()
        val userDataManager = UserDataManager.instance
        val userId = userDataManager.currentUser.userId
        // Key for this screen and experiment, e.g. screen DISCOVER with experiment B gives
        // "DISCOVER_B", looked up inside the per-user string stored under "<userId>_sentFeedback".
        val experimentId = screen?.name + "_" + experiment
        val sentFeedback: String? =
            AppPreferences.usersettings.getString((userId).toString() + "_sentFeedback", "")
        // Because && binds tighter than ||, the sheet is skipped when this key was already sent,
        // or when the popup variant is not this screen's name; only otherwise is it created and
        // shown.
        if (sentFeedback != null && sentFeedback.contains(experimentId) || ExperimentManager.feedbackPopup.variantOf(
                "User_Feedback_Popup") != screen!!
                        .name
        ) {
        } else {        feedbackDialog = screen?.let {
            FeedbackBottomSheet(
                requireContext(),
                it,
                experiment
            )   .apply {
                this.show()
            }}
        }
        val isVerify = userDataManager.isEmailVerificationRequired
        if (isVerify) {
            binding!!.verifyEmailBanner.verifyEmailBanner.apply {
                viewTreeObserver.addOnGlobalLayoutListener(
                        VerifyLayoutListener(this, this@DiscoverFragment, binding!!.verifyEmailBanner),
                )
                setVisible(this, true)
                // A tap on the banner starts AccountDetailsActivity; see PaymentMethodsFragment
                // below.
                setOnClick(PaymentMethodsFragment(this@DiscoverFragment))
            }
        } else {
            // Without a required verification the banner stays hidden, and the list keeps its
            // padding unchanged.
            setVisible(binding!!.verifyEmailBanner.verifyEmailBanner, false)
        }
        // Under either TOP3 recommendation variant the verify banner is recoloured to a warning
        // background with dark text and icons; other variants keep the layout's colours.
        if(ExperimentManager.recommendationVariant() == "TOP3_ORIGINAL_RECOMMENDATION" || ExperimentManager.recommendationVariant()
                        == "TOP3_SPLIT_RECOMMENDATION") {
            binding!!.verifyEmailBanner.verifyEmailBanner.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.warning))
            binding!!.verifyEmailBanner.title.setTextColor(ContextCompat.getColor(requireContext(), R.color.basic_dark))
            binding!!.verifyEmailBanner.continueIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.basic_dark))
            binding!!.verifyEmailBanner.attentionIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.basic_dark))
        }
    }

    private fun openTab(selectedTab: Int) {
        val mainActivity = getActivity()
        if (mainActivity is MainActivity) {
            mainActivity.addSubscription(
                    mainActivity.tabSelections().subscribe(TabSelectedListener(this, selectedTab, mainActivity)))
        }
    }


    fun hideBanner() {
        val banner = binding!!.verifyEmailBanner.verifyEmailBanner
        val height = banner.height
        // The banner fades out and slides up by its own height over 350 ms.
        banner.animate()
            .alpha(0f)
            .translationYBy(-height.toFloat())
            .setDuration(350)
            .setListener(OnAnimationEndListener().apply {
                onAnimationEnd = ViewEventConsumer(binding!!.verifyEmailBanner, 2)
            })
            .start()
        // Over the same 350 ms the list's top padding runs from bannerStartY down by the banner
        // height. Since bannerStartY was set to that height, a 120 px banner takes the padding
        // from 120 to 0.
        val anim = ValueAnimator.ofInt(bannerStartY, bannerStartY - height)
        anim.addUpdateListener(BannerAnimatorUpdateListener(this, 0))
        anim.duration = 350
        anim.start()

    }

    /**
     * Looks a bucket type up by its displayType and returns its last recorded item count, or 0
     * when that type was never counted.
     */
    fun getBucketCount(typeName: String) : Int {
        var count =0
        val filterList = bucketCounts.filter { item ->
            item.first == typeName
        }
        if(filterList.isNotEmpty())
            count = filterList[0].second
        return count
    }
    private fun showRecommendationTooltip() {
        if (!pendingTooltip) return
        val rv = binding?.bucketListRecyclerView ?: return
        val lm = rv.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
        val first = lm.findFirstCompletelyVisibleItemPosition()
        val last = lm.findLastCompletelyVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION || first > last) return
        for (i in first..last) {
            val child = lm.findViewByPosition(i) as? BucketRowView ?: continue
            if ((child.bucket as? DiscoverBucket)?.displayType != "PREFERENCES") continue
            val activity = getActivity()
            if (activity == null || activity.isFinishing) continue
            val anchor = child as View
            val isLast = i == last
            pendingTooltip = false
            val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val tooltipView = inflater.inflate(R.layout.recommendation_tooltip_layout, null)
            val topArrow = tooltipView.findViewById<View>(R.id.topArrow)
            val bottomArrow = tooltipView.findViewById<View>(R.id.bottomArrow)
            if (isLast) {
                topArrow.visibility = View.GONE
                bottomArrow.visibility = View.VISIBLE
            } else {
                topArrow.visibility = View.VISIBLE
                bottomArrow.visibility = View.GONE
            }
            val window = PopupWindow(tooltipView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            window.animationStyle = R.style.PopupWindowAnimation
            tooltipWindow = window
            val x = anchor.x.roundToInt()
            val y = if (isLast) anchor.y.roundToInt() - anchor.height / 2 - AppInfoUtils.dpToPx(10)
            else anchor.y.roundToInt() + anchor.height - AppInfoUtils.dpToPx(10)
            window.showAtLocation(anchor, (if (isLast) Gravity.TOP else Gravity.BOTTOM) and Gravity.START, x, y)
            window.isOutsideTouchable = false
            Handler(Looper.getMainLooper()).postDelayed({ tooltipWindow?.dismiss() }, 3000)
            // One tooltip, at the first such row.
            break
        }
    }

    /**
     * Adds a 65 dp bottom margin under the last row only, so the final bucket can scroll clear of
     * whatever overlays the bottom. For example, with 5 rows only position 4 gets it; a list of 0
     * or 1 rows gets none.
     */
    class BucketSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            val adapter = parent.adapter ?: return
            if (adapter.itemCount <= 1) return
            // The layout position is used because the adapter position can already differ during a
            // data change.
            val pos = parent.getChildLayoutPosition(view)
            if (pos == adapter.itemCount - 1) {
                outRect.bottom = AppInfoUtils.dpToPx(65)
            }
        }
    }

    /**
     * A result carrying refresh=true empties the screen and shows the progress bar; without that
     * extra the list is left as is.
     */
    fun onRefreshResult(data: Intent) {
        if (data.getBooleanExtra("refresh", false)) {
            binding!!.loadingProgressBar.visibility = View.VISIBLE
            // The counts are cleared with the rows, since the next rows that attach record them
            // again.
            bucketCounts.clear()
            adapter.rows.clear()
            adapter.notifyDataSetChanged()
        }
    }

    override fun getTrackingScreen() = TrackingScreen.Screen.DISCOVER

    /** Turns [item]'s favourite on or off on the server, then on its card. */
    private fun toggleFavorite(item: Item) {
        // Items without an id are ignored, so no request is made for them.
        if (item.information.itemId == null) return
        // The launch is tied to the view's lifecycle, so the request is cancelled if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            // The favourites-changed flag is set only when the repository reports true.
            if (viewModel.itemRepository.toggleFavorite(item)) AppPreferences.setHasFavoritesChanged(true)
        }
    }

    fun refreshDiscover() {
        // Always forces a reload, unlike onResume, which passes the activity's force flag.
        viewModel.loadBuckets(
            true, requestParams)
    }

    companion object {
        /**
         * Stores count under typeName: a new name is appended; an existing entry is removed and
         * re-added with the new count, which moves it to the end. Order does not matter, because
         * lookups go by name.
         */
        fun updateBucketCount(fragment: DiscoverFragment, typeName: String, count: Int) {
            val filterList = fragment.bucketCounts.filter { item ->
                item.first == typeName
            }
            if(filterList.isEmpty()){
                fragment.bucketCounts.add(Pair(typeName,count))
            }else{
                val oldItem = filterList[0]
                val newCount = Pair(oldItem.first,count)
                fragment.bucketCounts.remove(filterList[0])
                fragment.bucketCounts.add(newCount)
            }

        }
    }

}

/** The loading flags: kind 0 shows the progress bar while loading, kind 1 reloads when a refresh is asked for. */
class ViewModelComponentBuilder(private val fragment: DiscoverFragment, private val kind: Int) : Observer<Boolean> {
    /**
     * Null values are ignored. Any kind other than 0 acts as the reload kind, calling
     * refreshDiscover only on true.
     */
    override fun onChanged(value: Boolean?) {
        if (value == null) return
        if (kind == 0) fragment.binding?.loadingProgressBar?.visibility = if (value) View.VISIBLE else View.GONE
        else if (value) fragment.refreshDiscover()
    }
}

/** Shows the feed's rows: the location row after the first (spacer) row, then the buckets. */
class BucketStateObserver(private val fragment: DiscoverFragment) : Observer<Resource<List<BucketItem>>> {
    override fun onChanged(value: Resource<List<BucketItem>>?) {
        // The adapter is changed only when getContentIfNotHandled yields a list; otherwise the
        // current rows stay.
        val rows = value?.getContentIfNotHandled() ?: return
        fragment.adapter.rows.clear()
        fragment.adapter.rows.addAll(rows)
        // minOf keeps the index valid: with no feed rows the location row is inserted at 0 and
        // stands alone; otherwise it goes second.
        fragment.adapter.rows.add(minOf(1, rows.size), LocationBucket())
        fragment.adapter.notifyDataSetChanged()
        fragment.binding?.loadingProgressBar?.visibility = View.GONE
    }
}

/** Once the panic banner is laid out, keeps the list clear of it. */
class PanicLayoutListener(private val banner: View, private val fragment: DiscoverFragment, private val panic: databinding.DiscoverBinding.PanicBanner) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // The listener removes itself on first layout, so later layouts do not reset the padding,
        // for example after the banner is closed.
        banner.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // The list's top padding equals the banner's height, so the first row starts below the
        // banner.
        fragment.binding?.bucketListRecyclerView?.setPadding(0, panic.panicBanner.height, 0, 0)
    }
}

/** Takes taps on the panic banner, so they don't reach the list below it. */
class PanicClickListener : View.OnClickListener {
    override fun onClick(view: View) {}

    companion object {
        @JvmField
        val INSTANCE = PanicClickListener()
    }
}

/** Closes the panic banner for this session. */
class PanicCloseListener(private val panic: databinding.DiscoverBinding.PanicBanner, private val fragment: DiscoverFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // The flag is stored on UserDataManager; on the screen, the banner goes away and the
        // list's top padding returns to 0.
        UserDataManager.instance.panicDismissed = true
        panic.panicBanner.visibility = View.GONE
        fragment.binding?.bucketListRecyclerView?.setPadding(0, 0, 0, 0)
    }
}

/** Once the verify-email banner is laid out, keeps the list clear of it. */
class VerifyLayoutListener(private val banner: View, private val fragment: DiscoverFragment, private val verify: CardItemBinding) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        banner.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // bannerStartY records the banner height and becomes the list's top padding, which
        // hideBanner later animates to 0.
        fragment.bannerStartY = verify.verifyEmailBanner.height
        fragment.binding?.bucketListRecyclerView?.setPadding(0, fragment.bannerStartY, 0, 0)
    }
}

/** A tap on the verify-email banner opens the account details, where the email is verified. */
class PaymentMethodsFragment(private val fragment: DiscoverFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // The activity is started with no extras.
        fragment.startActivity(Intent(fragment.requireContext(), AccountDetailsActivity::class.java))
    }
}

/** Moves the list up with the verify-email banner as it hides. */
class BannerAnimatorUpdateListener(private val fragment: DiscoverFragment, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator was built with ofInt, so animatedValue is an Int and becomes the list's top
        // padding on each frame.
        fragment.binding?.bucketListRecyclerView?.setPadding(0, animation.animatedValue as Int, 0, 0)
    }
}

/** Keeps how far the list is scrolled. */
class BucketScrollListener(private val fragment: DiscoverFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Each call adds the latest delta to the fragment's running scrollY.
        fragment.scrollY += dy
    }
}

/** Counts the items of each bucket row as it comes on screen. */
class BucketAttachListener(private val fragment: DiscoverFragment) : RecyclerView.OnChildAttachStateChangeListener {
    override fun onChildViewAttachedToWindow(view: View) {
        // Only bucket rows whose bucket is a DiscoverBucket are counted; a null item list counts
        // as 0.
        val bucket = (view as? BucketRowView)?.bucket as? DiscoverBucket ?: return
        // A row counted again, for example after scrolling back into view, overwrites its earlier
        // count rather than adding to it.
        DiscoverFragment.updateBucketCount(fragment, bucket.displayType, bucket.items.orEmpty().size)
    }

    override fun onChildViewDetachedFromWindow(view: View) {}
}

/** A tapped item card opens the item. */
class BucketItemConsumer(private val fragment: DiscoverFragment) : ItemConsumer<BaseDiscoverItemView, TopPicksAdapter> {
    override fun accept(first: BaseDiscoverItemView, second: TopPicksAdapter) {
        // Cards whose item is not an Item or has no id do nothing.
        val itemId = (first.getItem() as? Item)?.information?.itemId ?: return
        ActivityUtils.openItemDetails(fragment.requireActivity(), itemId, null, "DISCOVER", "Screen_Discover")
    }
}

/** A tapped store card looks the store up on the Browse tab. */
class StoreConsumer(private val fragment: DiscoverFragment) : ItemConsumer<StoreInformation, StoreView> {
    override fun accept(first: StoreInformation, second: StoreView) {
        // A store with no name sets an empty query; the switch to Browse happens only when the
        // host is MainActivity.
        SearchTracker.instance.updateSearchQuery(first.storeName.orEmpty())
        (fragment.activity as? MainActivity)?.navigateTo(Navigation.Screen.BROWSE)
    }
}

/** Tapping the Discover tab while it is shown scrolls the list back to the top. */
class TabSelectedListener(private val fragment: DiscoverFragment, private val selectedTab: Int, private val mainActivity: MainActivity) :
    io.reactivex.rxjava3.functions.Consumer<Navigation.Screen> {
    override fun accept(screen: Navigation.Screen) {
        // Only a Discover selection while the fragment is resumed scrolls the list; other tabs and
        // background selections are ignored.
        if (screen == Navigation.Screen.DISCOVER && fragment.isResumed) fragment.binding?.bucketListRecyclerView?.smoothScrollToPosition(0)
    }
}
