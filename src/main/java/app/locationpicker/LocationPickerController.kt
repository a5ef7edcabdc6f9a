package app.locationpicker

import android.Manifest
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.camera.CameraUpdateWrapper
import app.helpers.AppInfoUtils
import app.map.MapAdapter
import app.map.MapViewWrapper
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.mapService.response.SearchLocationResponse
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.slider.Slider
import kotlinx.coroutines.launch
import preferences.AppPreferences
import app.userdata.ItemApi
import app.userdata.UserDataManager
import units.DistanceUtils
import units.kilometersToMiles

/**
 * The location picker's views and map, for [viewFragment]: the search list, the distance slider and
 * circle, and the buttons. Its listeners are set up by ViewEventConsumer once the map shows its
 * start place.
 */
class LocationPickerController(@JvmField val viewFragment: LocationPickerFragment2, private val root: View) {
    val context: Context = viewFragment.requireContext()

    val hostActivity: FragmentActivity get() = viewFragment.requireActivity()

    val mapViewWrapper = MapViewWrapper(context)

    lateinit var mapAdapter: MapAdapter

    @JvmField
    var mapReady = false

    val isMapReady: Boolean get() = mapReady

    /** The zoom the map was at after the last distance change. */
    @JvmField
    var lastZoom: Double? = null

    /** Set once the search field's text watchers are on. */
    @JvmField
    var listenersAttached = false

    var distanceCircleId: String? = null

    lateinit var locationAdapter: LocationAdapter

    private val loader = LocationLoader(context)

    /** Redraws the circle on each slider change (it keeps no state of its own, so one serves them all). */
    private val distanceSliderListener = DistanceSliderListener(this)

    /** The places a search found, as the list shows them. */
    inner class LocationAdapter(context: Context, locations: List<SearchLocationResponse.Location>) :
        ArrayAdapter<SearchLocationResponse.Location>(context, android.R.layout.simple_list_item_1, locations) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
            (super.getView(position, convertView, parent) as TextView).apply { text = getItem(position)?.address }
    }

    fun findCachedViewById(id: Int): View? = root.findViewById(id)

    fun findCachedView(id: Int): View? = findCachedViewById(id)

    /** Puts the map in and, once it is ready, shows the start place. */
    fun start(savedInstanceState: Bundle?) {
        (root.findViewById<FrameLayout>(R.id.mapContainer)).addView(mapViewWrapper.mapView)
        mapViewWrapper.onCreate(savedInstanceState)
        mapViewWrapper.getMapAsync { map ->
            mapAdapter = map
            mapReady = true
            map.setMapStyle(context)
            val viewModel = viewFragment.getViewModel()
            AnimationEndConsumer(viewModel, ViewEventConsumer(viewFragment, 0), 0).accept(viewModel.startLocation())
        }
    }

    /** Shows [update]'s place at the zoom the picker was left at, with the distance circle and slider. */
    fun setupMap(update: CameraUpdateWrapper) {
        val zoom = AppPreferences.usersettings.getFloat(UserDataManager.instance.currentUserId + "_zoomlvl", DEFAULT_ZOOM)
        mapAdapter.moveCamera(CameraUpdateWrapper(update.center, height = 0), zoom, 0)
        mapAdapter.setOnCameraMoveStartedListener(OverlayShowAction(this))
        val distance = viewFragment.getViewModel().selectedDistance
        drawDistanceCircle(distance)
        setSelectedDistance(distance)
        val slider = root.findViewById<Slider>(R.id.distanceSlider)
        val shown = if (DistanceUtils.isMetric()) distance else distance.kilometersToMiles()
        slider.value = Math.round(shown).toFloat().coerceIn(slider.valueFrom, slider.valueTo)
        slider.clearOnChangeListeners()
        slider.addOnChangeListener { changed, _, _ -> distanceSliderListener.onValueChange(changed) }
        root.findViewById<View>(R.id.btnConfirmLocation).setOnClickListener { ClickEventConsumer(this, 0).accept(it) }
    }

    private fun drawDistanceCircle(km: Double) {
        distanceCircleId?.let { mapAdapter.removeCircle(it) }
        distanceCircleId = mapAdapter.addCircle(mapAdapter.getCameraTarget(), km * 1000, ContextCompat.getColor(context, R.color.brand_green_dark))
    }

    fun setSelectedDistance(km: Double) {
        viewFragment.getViewModel().selectedDistance = km
        val shown = if (DistanceUtils.isMetric()) km else km.kilometersToMiles()
        root.findViewById<TextView>(R.id.tvDistance).text = DistanceUtils.formatDistanceText(DistanceUtils.roundDistance(shown))
    }

    fun getZoomLevel(): Float = mapAdapter.getZoom()

    fun isReady(): Boolean = mapReady

    fun getBounds(): LatLngBounds = mapAdapter.getVisibleRegion().let {
        LatLngBounds(LatLng(it.southwest.latitude, it.southwest.longitude), LatLng(it.northeast.latitude, it.northeast.longitude))
    }

    fun setMarkerOnMap(places: List<LatLngInfo>) {
        val size = AppInfoUtils.dpToPx(12)
        places.forEach { place ->
            mapAdapter.addMarker(place, GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(ContextCompat.getColor(context, R.color.brand_green_dark))
                setSize(size, size)
            })
        }
    }

    fun setEmptyStateVisible(visible: Boolean) {
        findCachedViewById(R.id.tvListHint)!!.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setListVisible(visible: Boolean) {
        findCachedViewById(R.id.locationList)!!.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setHintForList(hint: Int) {
        (findCachedViewById(R.id.tvListHint) as TextView).setText(hint)
    }

    /** True while a picked place's address is written into the search field, which is no search. */
    private var writingPick = false

    /** The search text changed: the server is asked for the places matching it. */
    fun onSearchTextChanged(text: String) {
        if (writingPick) return
        viewFragment.searchQuery = text
        viewFragment.getViewModel().searchLocation(text)
    }

    /** An emptied search field shows the search hint instead of the list. */
    fun onSearchTextEdited(text: CharSequence?) {
        if (text.isNullOrEmpty()) {
            setListVisible(false)
            setHintForList(R.string.location_picker_hint_for_list)
            setEmptyStateVisible(true)
        }
    }

    /** The focused search field shows its results, or the hint while there are none. */
    fun onSearchFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) return
        val hasResults = ::locationAdapter.isInitialized && locationAdapter.count > 0
        setListVisible(hasResults)
        if (!hasResults) setHintForList(R.string.location_picker_hint_for_list)
        setEmptyStateVisible(!hasResults)
    }

    fun hideBottomSheet() {
        findCachedViewById(R.id.searchField)!!.clearFocus()
        AppInfoUtils.hideKeyboard(hostActivity)
        setListVisible(false)
        setEmptyStateVisible(false)
    }

    /** The place at [position] of the search list becomes the place on the map. */
    fun selectSearchResult(position: Int) {
        val place = locationAdapter.getItem(position)?.location ?: return
        viewFragment.hasSelection = true
        OverlayHideAction(this).invoke()
        showPlace(place)
        writingPick = true
        (findCachedViewById(R.id.searchField) as EditText).setText(locationAdapter.getItem(position)?.address)
        writingPick = false
        hideBottomSheet()
    }

    private fun showPlace(place: LatLngInfo) {
        viewFragment.getViewModel().setSelectedLocation(place)
        mapAdapter.moveCamera(CameraUpdateWrapper(place, height = 0), getZoomLevel(), 0)
        drawDistanceCircle(viewFragment.getViewModel().selectedDistance)
    }

    /** The map goes to the device's position, which becomes "Your location"; without the permission, it is asked for. */
    fun useCurrentLocation() {
        if (!ItemApi.getInstance(context).hasLocationPermission()) {
            viewFragment.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_PERMISSION_REQUEST)
            return
        }
        viewFragment.isLoading = true
        viewFragment.viewLifecycleOwner.lifecycleScope.launch {
            val position = loader.currentPosition()
            viewFragment.isLoading = false
            if (position != null) {
                AppPreferences.setLocationName("Your location")
                viewFragment.hasSelection = false
                showPlace(LatLngInfo(position.target.latitude, position.target.longitude))
            }
        }
    }

    fun finishSelection() {
        hostActivity.finish()
        hostActivity.overridePendingTransition(R.anim.stay, R.anim.slide_out_from_top_to_bottom)
    }

    companion object {
        const val DEFAULT_ZOOM = 12f
        const val LOCATION_PERMISSION_REQUEST = 1213
    }
}
