package com.app.tgtg.activities.tabdiscover

import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import common.FeedRequestParams
import data.Resource
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverFeedResult
import app.userdata.ItemApi
import errors.LocationException
import app.helpers.AppInfoUtils
import java.net.UnknownHostException
import kotlinx.coroutines.launch
import app.repository.ItemRepository
import app.userdata.UserDataManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import repositories.OrderRepository
import retrofit2.HttpException
import state.FetchState
import preferences.AppPreferences
import livedata.SingleLiveEvent

/**
 * Loads the discover feed and publishes loading, empty, error, retry and bucket state through
 * observable holders. The last successful response and the favorites bucket are also kept in
 * public properties.
 */
class DiscoverViewModel(
    val itemRepository: ItemRepository,
    private val userRepository: OrderRepository,
    private val preferencesRepository: UserDataManager
) : ViewModel() {

    private val initialFilter = Analytics

    // LiveData for loading state
    private val loadingLiveData = MutableLiveData<Boolean>()
    val loadingState: MutableLiveData<Boolean> get() = loadingLiveData

    // LiveData for buckets loading state
    private val isBucketsLoading = MutableLiveData<Boolean>()
    val isBucketsLoadingState: MutableLiveData<Boolean> get() = isBucketsLoading

    // LiveData for empty state
    private val emptyStateLiveData = MutableLiveData<Boolean>()
    val emptyStateState: MutableLiveData<Boolean> get() = emptyStateLiveData

    // LiveData for show empty state
    private val showEmptyLiveData = MutableLiveData<Boolean>()
    val showEmptyState: MutableLiveData<Boolean> get() = showEmptyLiveData

    // LiveData for error
    private val errorLiveData = MutableLiveData<FetchState>()
    val errorState: MutableLiveData<FetchState> get() = errorLiveData

    // LiveData for retry
    private val retryLiveData = SingleLiveEvent<Unit>()
    val retryState: MutableLiveData<Unit> get() = retryLiveData

    // LiveData for navigation
    private val navigateLiveData = MutableLiveData<Unit>()
    val navigateState: MutableLiveData<Unit> get() = navigateLiveData

    // LiveData for buckets
    private val bucketsLiveData = MutableLiveData<Resource<List<BucketItem>>>()
    val bucketsState: MutableLiveData<Resource<List<BucketItem>>> get() = bucketsLiveData

    // LiveData for favorites
    private val favoritesLiveData = MutableLiveData<DiscoverBucket>()
    val favoritesState: MutableLiveData<DiscoverBucket> get() = favoritesLiveData

    // LiveData for refresh
    private val refreshLiveData = MutableLiveData<Boolean>()
    val refreshState: MutableLiveData<Boolean> get() = refreshLiveData

    // Public response and favorites properties
    var discoverResponse: DiscoverFeedResult? = null
    var favoritesBucket: DiscoverBucket? = null

    // Function to load buckets
    fun loadBuckets(
        isLoggedIn: Boolean,
        requestParams: FeedRequestParams?
    ) {
        val userPreferences = userRepository
        val selectedPlace = AppPreferences.getLocationName()

        // If no usable location is available
        if ((selectedPlace == "Your location" && !ItemApi.getInstance(preferencesRepository.context!!).hasLocationPermission())
            || selectedPlace == "No selected location"
        ) {
            // No request is made when the selection is the device location without permission, or
            // when nothing is selected. The empty view is shown instead and loading is cleared.
            isBucketsLoading.postValue(false)
            showEmptyLiveData.postValue(true)
            // Any selection other than "No selected location" reaching this branch is the
            // device-location case without permission, so the permission error is posted.
            if (AppPreferences.getLocationName() != "No selected location") {
                errorLiveData.postValue(FetchState.LocationNeeded { signalRetry() })
            } else {
                errorLiveData.postValue(FetchState.NoLocationSelected)
            }
        } else {
            // Show loading state and fetch data
            showEmptyLiveData.postValue(false)
            // Set before the coroutine starts so observers see loading while the request runs.
            // It is cleared once the buckets are posted, or by handleError.
            isBucketsLoading.postValue(true)
            viewModelScope.launch {
                try {
                    val response = itemRepository.discoverFeedSuspend(isLoggedIn, requestParams)

                    // If data fetched successfully
                    if (response != null) {
                        discoverResponse = response
                        // Identify favorites bucket from response items
                        response.items.forEach { item ->
                            if (item is DiscoverBucket && item.displayType == "FAVORITES") {
                                // When several buckets have the FAVORITES display type, the last
                                // one wins. A value from an earlier load stays when none matches.
                                favoritesBucket = item
                            }
                        }

                        // Update UI with bucket data
                        bucketsLiveData.postValue(Resource(response.items))
                        isBucketsLoading.postValue(false)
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
        isBucketsLoading.postValue(false)
        when {
            // Location errors
            t is LocationException -> {
                if (t.isPermissionMissing) {
                    errorLiveData.postValue(FetchState.LocationNeeded { signalRetry() })
                } else {
                    errorLiveData.postValue(FetchState.Retry { signalRetry() })
                }
            }
            // HTTP-related errors
            t is HttpException -> {
                // A 401 posts a retry event instead of an error, and nothing is reported. Other
                // HTTP codes show a reportable error and are logged.
                if (t.code() == 401) {
                    retryLiveData.postValue(Unit)
                } else {
                    errorLiveData.postValue(FetchState.GenericError)
                    FirebaseCrashlytics.getInstance().recordException(
                        Exception(
                            "DiscoverPresenter. HttpException: $t"
                        )
                    )
                }
            }
            // Unknown host error
            t is UnknownHostException -> {
                // Connectivity failures show the no-connection state and are not reported.
                errorLiveData.postValue(FetchState.NoConnection)
            }
            // Unknown exceptions
            else -> {
                errorLiveData.postValue(FetchState.GenericError)
                AppInfoUtils.reportException(
                    Exception(
                        "DiscoverPresenter. Unknown Exception: $t"
                    )
                )
            }
        }
    }

    /** Brings the favourites the user just got into the feed: it is fetched again. */
    fun syncFavorite(requestParams: FeedRequestParams?) {
        AppPreferences.setHasFavoritesChanged(true)
        loadBuckets(true, requestParams)
    }

    // Function to signal a retry
    fun signalRetry() {
        navigateLiveData.setValue(Unit)
    }
}
