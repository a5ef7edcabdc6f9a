/*
 * Shows browse results as clustered markers on a map, with a horizontal item list below and an
 * error panel over both, and keeps the camera and a radius circle in step with them. onCreateView
 * only puts the map view in place; onActivityCreated waits for the map-ready callback to build the
 * cluster manager and renderer, subscribe to the shared BrowseViewModel and start the first
 * reload. fetchMapItems asks the view model for data, mapItemsObserver copies the result into
 * items, reclusters and refreshes the list, and an idle list scroll highlights the matching marker
 * and pans to it. mapAdapter and clusterManagerAdapter exist only after the map-ready callback, so
 * code that uses them must run later. Coroutines started here run on the main dispatcher under
 * coroutineJob, which onDestroy cancels.
 */
package app.browse.map

import analytics.Analytics
import analytics.AnalyticsEvent
import app.discover.BaseFragment
import extensions.setVisible
import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import browse.FragmentBrowse
import camera.CameraRequest
import camera.LatLngBounds2
import cluster.ClusterManagerAdapter
import clustering.ClusterRenderer
import com.app.tgtg.R
import com.app.tgtg.activities.locationpicker.LocationPickerActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.main.fragments.browse.map.BrowseMapOverlay
import com.app.tgtg.activities.main.fragments.browse.viewmodel.BrowseViewModel
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.response.Item
import decoration.LinearSpaceItemDecoration
import events.ErrorEvent
import extensions.convertDistance
import extensions.hasItems
import extensions.onClickStub
import extensions.toggleVisibility
import app.map.MapViewWrapper
import app.map.MapWrapper
import itemlist.ItemAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.map.MapAdapter
import app.map.MapLatLng
import app.mapping.MapViewDelegate
import preferences.AppPreferences
import units.DistanceUtils
import state.FetchState
import app.ui.ConfirmPopup
import ui.LocationHelper
import userdata.FilterHolder
import userdata.SearchTracker
import app.userdata.ItemApi
import app.userdata.UserDataManager
import app.helpers.AppInfoUtils
import utils.SimpleAnimatorListener
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext

/**
 * Implementing CoroutineScope lets the fragment call launch directly; each such coroutine runs on
 * Main as a child of coroutineJob.
 */
class BrowseMapFragment : BaseFragment(), CoroutineScope {

    /**
     * Set in onCreateView and used to forward lifecycle calls (create, resume, pause, save, low
     * memory, destroy) to the map view.
     */
    private lateinit var mapViewAdapter: MapViewDelegate
    /**
     * Assigned only inside the map-ready callback, so reading it before the map is ready throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mapAdapter: MapAdapter
    /**
     * Nullable because it is looked up by id; applyCurrentLocation reads the radius chosen on it,
     * and drawSelectedLocation hides it when its zoom ends.
     */
    private var mapOverlay: BrowseMapOverlay? = null
    lateinit var clusterManagerAdapter: ClusterManagerAdapter

    /**
     * Null until first needed, then filled from defaultRadius or from the overlay; moveCamera and
     * drawSelectedLocation multiply it by 1000 to get the circle radius handed to addCircle.
     */
    private var radius: Double? = null
    /**
     * Filled by getCurrentLatLng, which gives (0, 0) when the lookup fails; moveCamera and
     * drawSelectedLocation treat a zero latitude or longitude like null.
     */
    var userLocation: MapLatLng? = null
    lateinit var clusterRenderer: ClusterRenderer
    /**
     * The fragment's copy of the latest result; mapItemsObserver replaces it as a whole, and the
     * list scroll listener searches it for the items of the group shown first.
     */
    val items: ArrayList<Item> = ArrayList()
    private lateinit var adapter: ItemAdapter
    /**
     * True from showError until hideError; mapSettingsObserver reads it to decide whether a new
     * load has to clear the panel.
     */
    var errorVisible = false
    private var mapZoom = 1f
    /**
     * Id of the one circle drawn for the search radius; moveCamera and drawSelectedLocation remove
     * it before adding a new one, so circles never pile up.
     */
    private var lastCircleId: String? = null
    /**
     * Set by applyCurrentLocation from the current map size; moveCamera with zoomPosition true
     * animates to it and stops without moving if it is still null.
     */
    var mapBounds: LatLngBounds2? = null
    private var listReady = false
    private var pendingReload = false
    var mapPage = 1
    /**
     * Set true by fetchMapItems and false when items arrive or when viewModel.loading turns false
     * through loadingObserver.
     */
    var fetchInProgress: Boolean = false
    /**
     * The FetchState passed to the last showError call.
     */
    private var errorState: FetchState? = null
    /**
     * Created on first access, as late as onDestroy, where dispose is called on it.
     */
    val locationHelper: LocationHelper by lazy { LocationHelper(requireContext()) }
    private val paddingPx =
        AppInfoUtils.dpToPx(80)


    /**
     * Scoped to the activity, so every fragment of the same activity that asks for BrowseViewModel
     * this way gets this instance and its LiveData.
     */
    val viewModel: BrowseViewModel by activityViewModels()

    lateinit var mapView: View

    /**
     * A null value counts as false, so fetchInProgress is true only for an explicit true.
     */
    private val loadingObserver = Observer<Boolean> { isLoading ->
        fetchInProgress = isLoading == true
    }

    /**
     * Network state is checked when the error arrives: with a connection the generic panel is
     * shown and the throwable reported, without one the network panel is shown and the throwable
     * is not reported.
     */
    private val errorObserver = ErrorEvent<Throwable> { throwable ->
        run {
            val fragment = this
            val context = fragment.requireContext()
            val isNetworkAvailable = AppInfoUtils.isNetworkAvailable(context)
            if (isNetworkAvailable) {
                fragment.showError(FetchState.GenericError)
                AppInfoUtils.reportError(throwable)
            } else {
                fragment.showError(FetchState.NetworkError())
            }
        }
    }
    /**
     * Clears fetchInProgress, then rebuilds markers and the list from the new result;
     * clusterManagerAdapter is needed here, which holds because the observer is attached inside
     * the map-ready callback.
     */
    private val mapItemsObserver = Observer<List<Item>> { newItems ->
        fetchInProgress = false
        this.items.clear()
        this.items.addAll(newItems)
        clusterManagerAdapter.clearItems()
        clusterManagerAdapter.addItems(this.items)
        clusterManagerAdapter.cluster()
        updateItems(this.items)
        // Nothing found: with filters or a search in force, the panel that offers the filters.
        if (newItems.isEmpty()) showError(if (FilterHolder.settings.hasActiveFilters() || SearchTracker.instance.searchQuery.isNotBlank()) FetchState.NoResultsFilter else FetchState.NoResultsLocation)
    }

    /**
     * A new map load while an error is showing fades the panel out, so an old error does not stay
     * over fresh results; false or null does nothing.
     */
    private val mapSettingsObserver = Observer<Boolean> { isLoading ->
        if (isLoading == true && errorVisible) {
            hideError()
        }
    }

    /**
     * Parent of every coroutine launched here; cancelling it in onDestroy cancels them all.
     */
    private var coroutineJob: Job = Job()
    override val coroutineContext: CoroutineContext
        get() = coroutineJob + Dispatchers.Main

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * A stored radius of 0.0 counts as unset, and the default is then convertDistance(5.0) when
     * distances are not metric and 10.0 otherwise; a stored 7.5 is used as is.
     */
    private val defaultRadius: Double
        get() = if (AppPreferences.getRadius() == 0.0) {
            if (!DistanceUtils.isMetric()) {
                convertDistance(5.0)
            } else {
                10.0
            }
        } else {
            AppPreferences.getRadius()
        }


    /**
     * The layout is inflated without a parent; the map view comes from MapViewWrapper and is added
     * to the container at runtime, and the map itself is not ready until onActivityCreated
     * registers for it.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = View.inflate(this.context, R.layout.browse_map, null).also { view ->
        val mapViewWrapper = MapViewWrapper(requireContext())
        mapViewAdapter = mapViewWrapper
        mapView = mapViewWrapper.mapView // Ustawienie mapView
        view.findViewById<FrameLayout>(R.id.browseMapViewContainer).addView(mapView)
        mapOverlay = view.findViewById(R.id.browseOverlay)
    }

    /**
     * A call with page == 1 empties the markers and the list before the request, so old results are
     * gone while new ones load. A missing location is sent as (0.0, 0.0).
     */
    fun fetchMapItems(page: Int) {
        fetchInProgress = true
        // Filling radius here makes the radius!! below hold even when no earlier call has set it.
        if (radius == null) {
            radius = defaultRadius
        }
        // For page 2 or later the current markers and list stay while that page loads.
        if (page == 1) {
            clusterManagerAdapter.clearItems()
            clusterManagerAdapter.cluster()
            items.clear()
            updateItems(items)
        }
        // The page number is sent as mapType; the result comes back through itemsSource to
        // mapItemsObserver, not as a return value.
        viewModel.fetchMapItems(
            latLng = LatLngInfo(
                userLocation?.latitude ?: 0.0,
                userLocation?.longitude ?: 0.0
            ),
            radius = radius!!,
            mapType = page
        )
    }

    /**
     * Starts from scratch: the radius is read from preferences again and the location is looked up
     * afresh, so values saved by applyCurrentLocation take effect.
     */
    private fun reload(animateBack: Boolean) {
        Log.d("BrowseMapGoogle",
            "mapRequireReload ${viewModel.needsReload} , shouldItemsUpdate ${viewModel.shouldItemsUpdate()}"
        )
        // Runs on Main; getCurrentLatLng suspends, and only once it returns are page 1 fetched and
        // the camera moved, in that order.
        launch {
            try {
                radius = defaultRadius
                userLocation = getCurrentLatLng()
                val location = createStartLocation()
                location.latitude = userLocation?.latitude ?: 0.0
                location.longitude = userLocation?.longitude ?: 0.0
                fetchMapItems(1)
                // animateBack becomes zoomPosition, so true animates to mapBounds and false keeps
                // or fits the region as moveCamera decides.
                moveCamera(userLocation, animateBack)
            } catch (e: Throwable) {
                // A failed reload leaves the map as it is
            }
        }
    }

    /**
     * Fades the error panel out over 250 ms and sets it GONE at the end; the location layout fades
     * in after a 250 ms delay, so the two never show at once. Without a view it returns before
     * errorVisible changes.
     */
    fun hideError() {
        val errorView =
            view?.findViewById<LinearLayout>(R.id.errorView) ?: return
        errorView
            .animate()
            .alpha(0f)
            .setDuration(250)
            .setListener(SimpleAnimatorListener().apply {
                // The view is looked up again when the animation ends because the fragment's view
                // may be gone by then; the safe call then does nothing.
                onEnd = { view?.findViewById<LinearLayout>(R.id.errorView)?.visibility = View.GONE }
            })
        errorVisible = false
        requireView().findViewById<RelativeLayout>(R.id.locationLayout)
            .animate()
            .alpha(1f)
            .setDuration(250)
            .setListener(SimpleAnimatorListener().apply {
                onStart = { view?.findViewById<RelativeLayout>(R.id.locationLayout)?.visibility = View.VISIBLE }
            })
            .setStartDelay(250)
    }

    /**
     * Three outcomes: with no usable center it fits saved or fallback bounds; at the large preset
     * radius it hands off to drawSelectedLocation; otherwise it redraws the radius circle and
     * picks a camera target from zoomPosition and the saved location name.
     */
    private fun moveCamera(center: MapLatLng?, zoomPosition: Boolean) {
        if (!isAdded) return
        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels
        // (0, 0) is what getCurrentLatLng gives on failure, so a zero coordinate counts as no
        // location.
        if (center == null || center.latitude == 0.0 || center.longitude == 0.0) {
            val settings = UserDataManager.instance.currentSettings
            val southWestCorner = settings.mapBoundsSouthWest
            val northEastCorner = settings.mapBoundsNorthEast
            // Corners come from the user's saved settings, with fixed corners used when the
            // settings have none.
            val southWestInfo =
                southWestCorner?.let { LatLngInfo(it.latitude, it.longitude) }
                    ?: let { LatLngInfo(35.603719, -11.689453) }
            val northEastInfo =
                northEastCorner?.let { LatLngInfo(it.latitude, it.longitude) }
                    ?: let { LatLngInfo(71.691293, 31.289063) }
            val latLngBounds = LatLngBounds2(southWestInfo, northEastInfo)
            mapAdapter.animateToBounds(latLngBounds, width, height)
        } else {
            if (radius == null) radius = defaultRadius
            // For example a radius of 10.0 gives a circle radius of 10000.0.
            val circleRadius = radius!! * 1000.0

            // A radius exactly equal to 30.0 (or convertDistance(20.0) when distances are not metric) goes to
            // drawSelectedLocation, which draws its own circle and zooms to it; the branches below
            // are then skipped.
            if (radius == (if (!DistanceUtils.isMetric()) {
                    convertDistance(20.0)
                } else {
                    30.0
                })
            ) {
                val location =
                    MapLatLng(center.latitude, center.longitude)
                drawSelectedLocation(location)
                return
            } else {
                // The old circle goes before the new one is added, keeping one circle on the map.
                if (lastCircleId != null) {
                    mapAdapter.removeCircle(lastCircleId!!)
                }
                // The circle is drawn transparent; its returned id is kept so getCircleZoom can
                // later find the zoom that fits it.
                lastCircleId = mapAdapter
                    .addCircle(
                        location = center,
                        radius = circleRadius,
                        color = ContextCompat.getColor(
                            requireContext(),
                            android.R.color.transparent
                        )
                    )
                // With zoomPosition true and no mapBounds yet, the new circle stays drawn but the
                // camera does not move.
                if (zoomPosition) {
                    val currentLatLngBounds =
                        mapBounds ?: return
                    val boundsRequest = CameraRequest(
                        latLngBounds = currentLatLngBounds,
                        width = width,
                        height = height
                    )
                    mapAdapter.animateCamera(boundsRequest)
                } else {
                    val visibleBounds = mapAdapter.getVisibleRegion()
                    // The current visible region is kept when it does not contain (0, 0) and the
                    // location was picked on the map; otherwise the camera centres on center at the
                    // zoom that fits the circle.
                    if (!visibleBounds.contains(MapLatLng(0.0, 0.0)) &&
                        AppPreferences.getLocationName().equals("Selected location", ignoreCase = true)
                    ) {
                        val visibleRequest = CameraRequest(
                            latLngBounds = visibleBounds,
                            width = width,
                            height = height
                        )
                        // Padding 0 keeps the camera on the same region it already shows.
                        mapAdapter.animateCamera(visibleRequest, padding = 0)
                    } else {
                        val circleRequest = CameraRequest(
                            location = LatLngInfo(center.latitude, center.longitude)
                        )
                        // lastCircleId was assigned just above, so the !! here refers to the
                        // circle drawn in this call.
                        val zoomLevel = mapAdapter
                            .getCircleZoom(lastCircleId!!)
                        mapAdapter.animateCamera(circleRequest, zoomLevel)
                    }
                }
            }
        }
    }


    /**
     * The adapter receives a new ArrayList, so clearing this.items later does not change that list
     * object; the list then jumps back to its first entry.
     */
    fun updateItems(items: List<Item>) {
        showItemList()
        adapter.setGroupList(ArrayList(items))
        view?.findViewById<RecyclerView>(R.id.itemList)?.scrollToPosition(0)
    }

    private fun showItemList() {
        view?.findViewById<RecyclerView>(R.id.itemList)?.alpha = 1.0f
        view?.findViewById<RecyclerView>(R.id.itemList)?.visibility = View.VISIBLE
        // Setting loading to false also clears fetchInProgress through loadingObserver.
        viewModel.loading.value = false
    }


    /**
     * Returns at once if the error view is gone. Each known FetchState sets its own title, message
     * and action, then the panel fades in over 250 ms and the location layout is hidden right
     * away; any other state shows the panel with whatever text it held before.
     */
    fun showError(errorType: FetchState) {
        view?.findViewById<LinearLayout>(R.id.errorView) ?: return

        when (errorType) {
            is FetchState.GenericError -> {
                requireView().findViewById<TextView>(R.id.errorTitle)
                    .setText(R.string.generic_err_undefined_error)
                requireView().findViewById<TextView>(R.id.errorMessage).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.errorActionBtn)
                    .setText(R.string.browse_list_no_internet_action_text)
                // The generic error hides the message line; its action reloads with the camera
                // going back to mapBounds.
                requireView().findViewById<TextView>(R.id.errorActionBtn).onClickStub { reload(true) }
            }

            is FetchState.NetworkError -> {
                requireView().findViewById<TextView>(R.id.errorTitle)
                    .setText(R.string.browse_list_no_internet_title)
                requireView().findViewById<TextView>(R.id.errorMessage)
                    .setText(R.string.browse_list_no_internet_message)
                requireView().findViewById<TextView>(R.id.errorActionBtn)
                    .setText(R.string.browse_list_no_internet_action_text)
                // Tapping retry without a connection does nothing; the panel stays until a later
                // tap finds the network back.
                requireView().findViewById<TextView>(R.id.errorActionBtn).onClickStub {
                    val ctx = requireContext()
                    if (AppInfoUtils.isNetworkAvailable(ctx)) {
                        reload(true)
                    }
                }
            }

            is FetchState.NoResultsFilter -> {
                requireView().findViewById<TextView>(R.id.errorTitle)
                    .setText(R.string.browse_list_error_no_results_filter_title)
                requireView().findViewById<TextView>(R.id.errorMessage)
                    .setText(R.string.browse_list_error_no_results_filter_message)
                requireView().findViewById<TextView>(R.id.errorActionBtn)
                    .setText(R.string.browse_list_error_no_results_filter_action_text)
                requireView().findViewById<TextView>(R.id.errorActionBtn).onClickStub {
                    // This cast requires FragmentBrowse as the parent; any other parent, or none,
                    // makes the tap throw ClassCastException.
                    val browseFragment = parentFragment as FragmentBrowse
                    browseFragment.showFilters()
                }
            }

            is FetchState.NoResultsLocation -> {
                requireView().findViewById<TextView>(R.id.errorTitle)
                    .setText(R.string.browse_list_error_no_results_location_title)
                requireView().findViewById<TextView>(R.id.errorMessage)
                    .setText(R.string.browse_list_error_no_results_location_message)
                // No action is offered when the chosen location simply has no results.
                requireView().findViewById<TextView>(R.id.errorActionBtn).visibility = View.GONE
            }

            is FetchState.NoLocationSelected -> {
                requireView().findViewById<TextView>(R.id.errorTitle)
                    .setText(R.string.browse_list_error_no_location_selected_title)
                requireView().findViewById<TextView>(R.id.errorMessage)
                    .setText(R.string.browse_list_error_no_location_selected_message)
                requireView().findViewById<TextView>(R.id.errorActionBtn)
                    .setText(R.string.browse_list_error_no_location_selected_action_text)
                requireView().findViewById<TextView>(R.id.errorActionBtn).onClickStub {
                    val activity = requireActivity()
                    // Opens the location picker outside onboarding, started from the activity with
                    // request code 1212, sliding in from the bottom while the current screen stays
                    // in place.
                    val intent = Intent(activity, LocationPickerActivity::class.java)
                    intent.putExtra("IS_ONBOARDING", false)
                    intent.putExtra("IS_NEW_USER", false)
                    activity.startActivityForResult(intent, 1212)
                    activity.overridePendingTransition(
                        R.anim.slide_in_from_bottom_to_top,
                        R.anim.stay
                    )
                }
            }

            else -> {}
        }

        view?.findViewById<LinearLayout>(R.id.errorView)
            ?.animate()
            ?.alpha(1f)
            ?.setDuration(250)
            ?.setListener(SimpleAnimatorListener().apply {
                onStart = { view?.findViewById<LinearLayout>(R.id.errorView)?.visibility = View.VISIBLE }
            })
        // The location layout is hidden at once rather than faded, while the panel fades in.
        requireView().findViewById<RelativeLayout>(R.id.locationLayout).visibility = View.GONE
        errorVisible = true
        errorState = errorType
    }

    /**
     * Sends the map screen view with the current search, time filter, categories, sold-out and
     * diet settings from FilterHolder.
     */
    private fun trackScreen() {
        Analytics.trackScreen(
            AnalyticsEvent.SCREEN_MAP,
            mapOf(
                "Has_Search" to FilterHolder.settings.hasSearch(),
                "Has_Time_Filter" to FilterHolder.settings.hasTimeFilter(),
                "Selected_Category" to FilterHolder.settings.selectedCategories,
                "Hide_Sold_Out" to FilterHolder.settings.hideSoldOut,
                "Selected_DietType" to FilterHolder.settings.selectedDietTypes
            )
        )
    }

    /**
     * Map setup waits for the asynchronous map-ready callback, while the list setup below runs
     * right away; the onCreate call must come before onMapReady so the map view is created first.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mapViewAdapter.onCreate(savedInstanceState)  // Używamy MapViewDelegate
        mapViewAdapter.onMapReady { map ->
            mapAdapter = map  // Zapisujemy mapę
            val context = requireContext()
            // The cluster manager is built on the concrete MapWrapper, so mapAdapter must be that
            // type or the cast throws.
            clusterManagerAdapter = ClusterManagerAdapter(context, mapAdapter as MapWrapper)
            clusterRenderer = clusterManagerAdapter.getRendererFactory().create(
                isAdded,
                ClusterRendererCallback(this)
            )

            clusterManagerAdapter.setRenderer(clusterRenderer)
            // Items still held by the fragment are put back on the new map, so markers and list
            // reappear when the view is rebuilt after a result has arrived.
            clusterManagerAdapter.clearItems()
            clusterManagerAdapter.addItems(items)
            clusterManagerAdapter.cluster()
            updateItems(items)

            // Observers are tied to viewLifecycleOwner, so they are removed when the view is
            // destroyed and a rebuilt view registers fresh ones.
            viewModel.itemsSource.observe(
                viewLifecycleOwner, mapItemsObserver
            )
            viewModel.mapLoading.observe(
                viewLifecycleOwner, mapSettingsObserver
            )
            viewModel.mapErrorEvent.observe(
                viewLifecycleOwner, errorObserver
            )
            viewModel.loading.observe(
                viewLifecycleOwner, loadingObserver
            )

            // Reload the map
            // (with no place chosen, the no-location panel onResume showed stays instead)
            if (AppPreferences.getLocationName() != "No selected location") reload(false)

            mapAdapter.setMapStyle(requireContext())
            mapAdapter.stopAnimation()
            mapAdapter.onPauseStub()
            mapAdapter.onStart()
            mapAdapter.onRestart()
            mapAdapter.onSaveStub()
            mapAdapter.onStop()

            // Traffic is shown only while fine location permission is granted.
            val hasLocationPermission = ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            mapAdapter.setTrafficEnabled(hasLocationPermission)

            // These listeners receive the fragment itself to act on map load and camera moves.
            mapAdapter.setOnMapLoadedListener(
                MapLoadedListener(this)
            )
            mapAdapter.setOnCameraMoveStartedListener(
                CameraMoveStartedListener(this)
            )
            // Attaching the cluster manager before the click listeners are set lets marker and
            // info window taps reach them.
            clusterManagerAdapter.attach()
            mapOverlay?.setMap(mapAdapter)
            clusterManagerAdapter.setOnClusterItemClickListener(
                ClusterItemClickListener(this)
            )
            clusterManagerAdapter.setOnClusterInfoWindowClickListener(
                ClusterInfoWindowListener(this)
            )


            // A local copy allows the null check; with no known location the coroutine looks it up
            // first and then moves the camera, otherwise the camera moves at once, both without
            // zooming to mapBounds.
            val userLocation = userLocation
            if (userLocation == null) {
                launch {
                    this@BrowseMapFragment.userLocation = getCurrentLatLng()
                    moveCamera(this@BrowseMapFragment.userLocation, false)
                }
            } else {
                moveCamera(userLocation, false)
            }

            // Marks the map as no longer loading once setup is done; while the error panel is
            // showing, false does not hide it.
            viewModel.mapLoading.value = false

        }

        mapView.visibility = View.VISIBLE
        mapOverlay?.visibility = View.VISIBLE

        adapter = ItemAdapter()

        requireView().findViewById<RecyclerView>(R.id.itemList).adapter = adapter
        val layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        val context = requireContext()
        requireView().findViewById<RecyclerView>(R.id.itemList).addItemDecoration(LinearSpaceItemDecoration(context))
        requireView().findViewById<RecyclerView>(R.id.itemList).layoutManager = layoutManager
        LinearSnapHelper().attachToRecyclerView(requireView().findViewById(R.id.itemList))

        requireView().findViewById<RecyclerView>(R.id.itemList)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Acts only when scrolling has stopped and at least one item is visible, so a
                // fling does not trigger a highlight for every group it passes.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState != RecyclerView.SCROLL_STATE_IDLE || layoutManager.findFirstVisibleItemPosition() < 0) {
                        return
                    }
                    // Items sharing the id of the first entry of the group now shown in the list
                    val firstGroupItems: MutableList<Item> = ArrayList()
                    // Collects every item whose itemId equals that of the first entry of the first
                    // visible group; with no match nothing is highlighted or moved.
                    items.forEach { item ->
                        if (item.information.itemId.equals(
                                adapter.groups[layoutManager.findFirstVisibleItemPosition()][0].information.itemId
                            )
                        ) {
                            firstGroupItems.add(item)
                        }
                    }
                    if (!firstGroupItems.hasItems()) {
                        return
                    }
                    // The marker level is "no" when the item is unavailable, "many" from 5 up and
                    // "few" for 1 to 4 (5 is caught first); for example 3 gives "few", and an
                    // available item with 0 left falls through to "no".
                    clusterRenderer.highlightMarker(
                        firstGroupItems[0],
                        when {
                            !AppInfoUtils.isItemAvailable(firstGroupItems[0]) -> "no"
                            firstGroupItems[0].itemsAvailable >= 5 -> "many"
                            firstGroupItems[0].itemsAvailable in 1..5 -> "few"
                            else -> "no"
                        },
                    ) {
                        // Once the marker is highlighted the list is marked ready and shown.
                        listReady = true
                        showItemList()
                    }
                    // The pan keeps the current zoom; finishing or being cancelled both clear
                    // loading, and a failure is only printed.
                    try {
                        mapAdapter.animateToLocation(
                            location = firstGroupItems[0].itemPosition,
                            zoomValue = null,
                            callback = {
                                viewModel.loading.value = false
                            },
                            onCancel = {
                                viewModel.loading.value = false
                            })
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        requireView().findViewById<Button>(R.id.backToMarkerBtn).setOnClickListener {
            reload(true)
        }
        // With the device location already chosen, a confirmation popup asks first and
        // ChangeLocationAction carries on; otherwise the update is tracked with Was_GPS false and
        // applied straight away.
        requireView().findViewById<Button>(R.id.useLocationBtn).onClickStub {
            if (AppPreferences.getLocationName() == "Your location") {
                ConfirmPopup(requireActivity()).apply {
                    setTitle(R.string.browse_alert_change_location_title)
                    setDescription(R.string.browse_alert_change_location_message)
                    setPositiveText(R.string.browse_alert_change_location_positive_btn)
                    positiveAction = ChangeLocationAction(this@BrowseMapFragment)
                    setNegativeText(R.string.browse_alert_change_location_negative_btn)
                    show()
                }
            } else {
                Analytics.trackEvent(
                    AnalyticsEvent.ACTION_UPDATE_LOCATION_MAP,
                    "Was_GPS",
                    false
                )
                applyCurrentLocation()
            }
        }
    }

    /**
     * Draws the user-selected location on the map and plays a zoom-in animation
     */
    fun drawSelectedLocation(center: MapLatLng?) {
        // Quietly does nothing when detached or when the center is null or has a zero coordinate,
        // the same cases moveCamera sends to its bounds branch.
        if (!isAdded) return
        if (center == null || center.latitude == 0.0 || center.longitude == 0.0) return
        if (radius == null) radius = defaultRadius
        if (lastCircleId != null) {
            mapAdapter.removeCircle(lastCircleId!!)
        }
        // As in moveCamera, the circle radius is radius times 1000, so 30.0 becomes 30000.0.
        val circleRadius = radius!! * 1000.0
        val circleId = mapAdapter.addCircle(
            location = center,
            radius = circleRadius,
            color = ContextCompat.getColor(requireContext(), android.R.color.transparent),
        )
        lastCircleId = circleId
        // Zooms to the level that fits the new circle; the overlay is hidden whether the animation
        // finishes or is cancelled.
        mapAdapter.animateToLocation(
            location = MapLatLng(center.latitude, center.longitude),
            zoomValue = mapAdapter
                .getCircleZoom(circleId!!),
            callback = {
                mapOverlay?.toggleVisibility(false)
            },
            onCancel = {
                mapOverlay?.toggleVisibility(false)
            },
        )
    }

    /**
     * Declared inside the fragment, so this conversion is only visible to code in this class.
     */
    fun LatLngInfo.toLatLng(): MapLatLng {
        return MapLatLng(this.latitude, this.longitude)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The map view's state is written before super saves the fragment's own.
        mapViewAdapter.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapViewAdapter.onLowMemory()
    }

    /**
     * Each isInitialized check covers a fragment destroyed before onCreateView or before the
     * map-ready callback, when those fields were never set.
     */
    override fun onDestroy() {
        locationHelper.dispose()
        if (::mapViewAdapter.isInitialized) {
            mapViewAdapter.onDestroy()
        }
        if (::clusterRenderer.isInitialized) {
            clusterRenderer.destroy()
        }
        if (::mapAdapter.isInitialized) {
            mapAdapter.clear()
        }
        // Lookups still running end with the fragment.
        coroutineJob.cancel()
        super.onDestroy()
    }

    /** onResume again while the view is not visible yet; a pause drops it, the next resume posts it anew. */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Posted from onResume when the fragment is not yet visible and removed in onPause.
     */
    private val resumeWhenVisible = Runnable { onResume() }

    override fun onPause() {
        super.onPause()
        // Removing the pending runnable keeps a paused fragment from running the deferred resume
        // work.
        handler.removeCallbacks(resumeWhenVisible)
        mapViewAdapter.onPause()
    }

    /**
     * While the fragment is not visible, this re-posts itself every 200 ms and returns early
     * (after super.onResume), so the map view resume, screen tracking and refresh all wait until it is
     * visible.
     */
    override fun onResume() {
        super.onResume()
        if (!isVisible) {
            handler.postDelayed(resumeWhenVisible, 200)
            return
        }
        super.onResume()
        mapViewAdapter.onResume()
        trackScreen()
        mapOverlay?.setVisible(true)
        // With no place chosen, the no-location panel is shown and no refresh runs.
        if (AppPreferences.getLocationName() == "No selected location") {
            showError(FetchState.NoLocationSelected)
        } else {
            // Refreshes only when the view model asks for it; needsReload is cleared before the
            // launch, so one request gives one refresh.
            if (viewModel.shouldItemsUpdate() || viewModel.needsReload) {
                viewModel.needsReload = false
                launch {
                    try {
                        radius = defaultRadius
                        // Unlike reload, a location already known is kept, and the radius circle
                        // is redrawn with drawSelectedLocation instead of moveCamera.
                        if (userLocation == null) {
                            userLocation = getCurrentLatLng()
                            val startLocation = createStartLocation()
                            startLocation.latitude = userLocation?.latitude ?: 0.0
                            startLocation.longitude = userLocation?.longitude ?: 0.0
                        }
                        fetchMapItems(1)
                        drawSelectedLocation(userLocation)
                    } catch (e: Throwable) {
                        // A failed refresh leaves the map as it is
                    }
                }
            }
        }
    }

    /**
     * Gives (0, 0) when the fragment is detached or the lookup throws, and null when the lookup
     * returns null; callers treat both as no location.
     */
    private suspend fun getCurrentLatLng(): MapLatLng? {
        return if (!isAdded) {
            LatLngInfo(0.0, 0.0).toLatLng()
        } else {
            runCatching {
                ItemApi.getInstance(requireContext()).getCurrentLocation()?.toLatLng()
            }.getOrElse {
                LatLngInfo(0.0, 0.0).toLatLng()
            }
        }
    }

    /** Makes sure the user's location is known before a batch of map items is drawn. */
    suspend fun loadMapItems() {
        // A location already known is kept, so only the first call does a lookup.
        if (userLocation == null) userLocation = getCurrentLatLng()
    }

    /** The view [id] of this screen, or null once its view is gone. */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    /**
     * A platform Location named "StartLoc" holding userLocation's coordinates, with 0.0 for any
     * that is missing.
     */
    private fun createStartLocation() = Location("StartLoc").apply {
        latitude = userLocation?.latitude ?: 0.0
        longitude = userLocation?.longitude ?: 0.0
    }

    /**
     * Saves the map's device location, the name "Selected location", the overlay's radius and the
     * current bounds into preferences, then reloads. The saves must come first: reload reads the
     * radius back through defaultRadius, and its camera move targets the mapBounds set here.
     */
    fun applyCurrentLocation() {
        mapBounds =
            mapAdapter.getBoundsForSize(mapView.width, mapView.height)
        val myLocation = mapAdapter.getMyLocation()
        AppPreferences.setLocation(myLocation.latitude, myLocation.longitude)
        AppPreferences.setLocationName("Selected location")
        mapOverlay?.let { AppPreferences.setRadius(it.getCurrentRadius()) }
        mapBounds?.let { AppPreferences.setMapBounds(it) }
        radius = mapOverlay?.getCurrentRadius()
        viewModel.mapChanged = true
        MainActivity.locationUpdated = true
        reload(true)
        // Clears loading right after reload starts, without waiting for its fetch to finish.
        viewModel.loading.value = false
    }
}
