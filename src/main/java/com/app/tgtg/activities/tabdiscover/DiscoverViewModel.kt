package com.app.tgtg.activities.tabdiscover

import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.v_2
import androidx.lifecycle.viewModelScope
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import common.FeedRequestParams
import data.Resource
import discover.DiscoverElement
import discover.DiscoverResponse
import discovererrors.ErrorAction
import errors.LocationException
import app.helpers.AppInfoUtils
import java.net.UnknownHostException
import kotlinx.coroutines.launch
import preferences.PreferencesRepository
import repositories.ItemRepository
import repository.UserRepository
import retrofit2.HttpException
import state.ErrorState
import storage.AppPreferences

/**
 * Loads the discover feed and publishes loading, empty, error, retry and bucket state through
 * observable holders. The last successful response and the favorites bucket are also kept in
 * public properties.
 */
class DiscoverViewModel(
    private val itemRepository: ItemRepository,
    private val userRepository: UserRepository,
    private val preferencesRepository: PreferencesRepository
) : ViewModel() {

    private val initialFilter = Analytics

    // LiveData for loading state
    private val loadingLiveData = v_2<Boolean>()
    val loadingState: v_2<Boolean> get() = loadingLiveData

    // LiveData for buckets loading state
    private val isBucketsLoading = v_2<Boolean>()
    val isBucketsLoadingState: v_2<Boolean> get() = isBucketsLoading

    // LiveData for empty state
    private val emptyStateLiveData = v_2<Boolean>()
    val emptyStateState: v_2<Boolean> get() = emptyStateLiveData

    // LiveData for show empty state
    private val showEmptyLiveData = v_2<Boolean>()
    val showEmptyState: v_2<Boolean> get() = showEmptyLiveData

    // LiveData for error
    private val errorLiveData = v_2<ErrorState>()
    val errorState: v_2<ErrorState> get() = errorLiveData

    // LiveData for retry
    private val retryLiveData = v_2<Unit>()
    val retryState: v_2<Unit> get() = retryLiveData

    // LiveData for navigation
    private val navigateLiveData = v_2<Unit>()
    val navigateState: v_2<Unit> get() = navigateLiveData

    // LiveData for buckets
    private val bucketsLiveData = v_2<Resource<List<DiscoverElement>>>()
    val bucketsState: v_2<Resource<List<DiscoverElement>>> get() = bucketsLiveData

    // LiveData for favorites
    private val favoritesLiveData = v_2<DiscoverBucket>()
    val favoritesState: v_2<DiscoverBucket> get() = favoritesLiveData

    // LiveData for refresh
    private val refreshLiveData = v_2<Boolean>()
    val refreshState: v_2<Boolean> get() = refreshLiveData

    // Public response and favorites properties
    var discoverResponse: DiscoverResponse? = null
    var favoritesBucket: DiscoverBucket? = null

    // Function to load buckets
    fun loadBuckets(
        isLoggedIn: Boolean,
        requestParams: FeedRequestParams
    ) {
        val userPreferences = userRepository
        val selectedPlace = AppPreferences.getSelectedLocation()

        // If no usable location is available
        if ((selectedPlace == "Your location" && !userPreferences.locationHelper.hasLocationPermission())
            || selectedPlace == "No selected location"
        ) {
            // No request is made when the selection is the device location without permission, or
            // when nothing is selected. The empty view is shown instead and loading is cleared.
            isBucketsLoading.k(false)
            showEmptyLiveData.k(true)
            // Any selection other than "No selected location" reaching this branch is the
            // device-location case without permission, so the permission error is posted.
            if (AppPreferences.getSelectedLocation() != "No selected location") {
                errorLiveData.k(ErrorState.LocationPermissionMissing)
            } else {
                errorLiveData.k(ErrorState.NoLocationSelected)
            }
        } else {
            // Show loading state and fetch data
            showEmptyLiveData.k(false)
            // Set before the coroutine starts so observers see loading while the request runs.
            // This method clears it only after buckets are posted.
            isBucketsLoading.k(true)
            viewModelScope.launch {
                try {
                    val response = itemRepository.discoverFeedSuspend(isLoggedIn, requestParams)

                    // If data fetched successfully
                    if (response != null) {
                        discoverResponse = response
                        // Identify favorites bucket from response items
                        response.items.forEach { item ->
                            if (item is DiscoverBucket && item.getDisplayType() == "FAVORITES") {
                                // When several buckets have the FAVORITES display type, the last
                                // one wins. A value from an earlier load stays when none matches.
                                favoritesBucket = item
                            }
                        }

                        // Update UI with bucket data
                        bucketsLiveData.k(Resource(response.items))
                        isBucketsLoading.k(false)
                    } else {
                        // A null response becomes a bare Throwable, which lands in the unknown
                        // branch: dismiss error plus a report.
                        handleError(Throwable())
                    }
                } catch (t: Throwable) {
                    // Every failure from the request, whatever its type, goes through handleError.
                    handleError(t)
                }
            }
        }
    }

    // Function to handle errors
    fun handleError(t: Throwable) {
        when {
            // Location errors
            t is LocationException -> {
                if (t.isPermissionMissing) {
                    errorLiveData.k(ErrorState.LocationPermissionMissing)
                } else {
                    errorLiveData.k(ErrorState.LocationError(ErrorAction.Retry(this)))
                }
            }
            // HTTP-related errors
            t is HttpException -> {
                // A 401 posts a retry event instead of an error, and nothing is reported. Other
                // HTTP codes show a reportable error and are logged.
                if (t.code() == 401) {
                    retryLiveData.k(Unit)
                } else {
                    errorLiveData.k(ErrorState.GenericError(ErrorAction.Report(this)))
                    rg.e_2.a().b(
                        Exception(
                            "DiscoverPresenter. HttpException: $t"
                        )
                    )
                }
            }
            // Unknown host error
            t is UnknownHostException -> {
                // Connectivity failures show the no-connection state and are not reported.
                errorLiveData.k(ErrorState.NoConnection)
            }
            // Unknown exceptions
            else -> {
                errorLiveData.k(ErrorState.GenericError(ErrorAction.Dismiss(this)))
                AppInfoUtils.reportException(
                    Exception(
                        "DiscoverPresenter. Unknown Exception: $t"
                    )
                )
            }
        }
    }

    // Function to signal a retry
    fun signalRetry() {
        navigateLiveData.l(Unit)
    }
}
