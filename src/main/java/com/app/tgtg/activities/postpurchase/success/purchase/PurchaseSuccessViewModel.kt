/*
 * Keeps the success screen's inputs in SavedStateHandle: layout flag, destinations, sharing link
 * and receipt. It exposes one-shot events that the activity observes and reports share attempts to
 * analytics. The activity sets and clears the share helper and callback manager.
 */
package com.app.tgtg.activities.postpurchase.success.purchase

import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.facebook.CallbackManager
import livedata.SingleLiveEvent
import analytics.Analytics
import analytics.AnalyticsEvent
import sharing.ShareHelper

class PurchaseSuccessViewModel(val savedStateHandle: SavedStateHandle): ViewModel() {
    var shareHelper: ShareHelper? = null
    var callbackManager: CallbackManager? = null

    private val analytics: Analytics = Analytics
    val loadingState = SingleLiveEvent<Boolean>()
    val launchIntent = SingleLiveEvent<Intent>()
    val closeEvent = SingleLiveEvent<Boolean>()
    val shareEvent = SingleLiveEvent<Boolean>()

    val destinations: ArrayList<String>
        get() = savedStateHandle["DESTINATIONS"] ?: arrayListOf("Nothing")

    fun getSharingUrl(): String? {
        return savedStateHandle["SHARING_URL"]
    }

    val isManufacture: Boolean
        get() = savedStateHandle["IS_MANUFACTURE"] ?: false

    /** A share went through: the screen stops loading and gives the share buttons back. */
    fun onShareSucceeded() {
        loadingState.value = false
        shareEvent.value = false
    }

    /** Hands the purchase's link to Snapchat (runs off the main thread). */
    suspend fun shareToSnapchat() {
        // Without a sharing URL it returns before posting anything, leaving loadingState
        // unchanged.
        val url = getSharingUrl() ?: return
        // postValue is used because this may run off the main thread; setValue there would throw.
        launchIntent.postValue(ShareHelper.createShareIntent(url).setPackage("com.snapchat.android"))
        loadingState.postValue(false)
    }

    fun trackSharing(media: String) {
        val properties = HashMap<String, String>()
        properties["Type"] = "Post_Purchase"
        properties["Media"] = media
        // Sends Type=Post_Purchase plus the given Media, for example Instagram_Feed.
        analytics.trackEvent(AnalyticsEvent.CORE_SHARING_INITIATED, properties)
    }
}
