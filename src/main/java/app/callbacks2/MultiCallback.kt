/*
 * Routes several unrelated callbacks through one class: each interface method branches on kind and
 * casts target to the screen type that branch expects. accept takes RxJava values, either a
 * reverse-geocoded address or window insets. onSuccess reacts to Play in-app update info,
 * onFailure starts resolution of resolvable API errors, and onActivityResult handles results
 * returned to the privacy and order list screens. The kind must match both the interface the
 * instance is registered as and the type of target, because an unmatched kind falls into that
 * method's else branch, whose cast throws ClassCastException for any other target.
 */
package app.callbacks2

import android.animation.ValueAnimator
import android.app.Activity
import android.content.IntentSender

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import appupdate.AppUpdateFragment

import com.app.tgtg.R
import com.app.tgtg.activities.login.SplashActivity
import com.app.tgtg.activities.login.email.EmailCodeAccessActivity
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.PrivacyActivity
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListActivity
import com.app.tgtg.model.remote.mapService.response.ReverseLookupResponse
import com.app.tgtg.model.remote.order.OrderState
import app.orderlist.MonthlyOrdersAdapter
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.tasks.OnSuccessListener
import io.reactivex.rxjava3.functions.Consumer

import extensions.setMarginBottom
import extensions.setMarginTop

import app.locationpicker.LocationLoader

import maintab.BottomPaddingUpdateListener
import maintab.MainTabFragment

import preferences.AppPreferences

import snackbar.SnackbarBuilder

import app.userdata.UserDataManager

import windowinsets.InsetsManager

/**
 * Several small callbacks in one class; [kind] selects which one runs.
 */
class MultiCallback(
    val target: Any,
    val kind: Int
) : Consumer<Any>,
    ActivityResultCallback<ActivityResult>,
    OnSuccessListener<AppUpdateInfo>,
    OnFailureListener {

    /**
     * Kinds 3, 5 and 7 have their own branches and every other kind uses the last one. In each
     * branch the value is cast to the type that branch expects, so a value of the wrong type
     * throws before any view is touched.
     */
    override fun accept(value: Any) {
        when (kind) {

            3 -> {
                val loader = target as LocationLoader
                val response = value as ReverseLookupResponse
                val location = response.location
                // The address is kept on the loader and also saved per user, so each user keeps
                // their own entry; for a userId of 42 the key is "42_yourlocation".
                loader.pickedAddress = location
                val userId = UserDataManager.instance.currentUser.userId
                AppPreferences.usersettings.edit()
                    .putString(userId + "_yourlocation", location)
                    .apply()
            }

            5 -> {
                val activity = target as EmailCodeAccessActivity
                val insets = value as InsetsManager.Insets

                // Adjust margin of the header
                activity.binding!!.header.setMarginTop(insets.marginTop)

                // Adjust margin of the content
                activity.binding!!.content.setMarginBottom(insets.marginBottom)
            }

            7 -> {
                val fragment = target as MainTabFragment
                val insets = value as InsetsManager.Insets
                // The target padding is the bottom navigation height plus the system bottom inset,
                // for example 56 + 48 = 104.
                val paddingBottomNav =
                    fragment.mainActivity.bottomNavViewHeight + insets.systemBottom
                val systemTop = insets.systemTop

                // The animation starts from the root's current bottom padding, so repeated inset
                // changes move smoothly from wherever the padding is now; if both values are equal
                // it still runs but the value does not change.
                val paddingAnimation = ValueAnimator.ofInt(
                    fragment.binding!!.root.paddingBottom,
                    paddingBottomNav
                )
                paddingAnimation.duration = 420L
                // The listener gets the fragment and the top inset taken at this moment, not the
                // live insets.
                paddingAnimation.addUpdateListener(
                    BottomPaddingUpdateListener(fragment, systemTop)
                )

                // Play animation
                paddingAnimation.start()
            }

            else -> {
                // Any kind other than 3, 5 or 7 lands here. Both top buttons, the title and the
                // positive button all take the same inset values.
                val activity = target as ManufacturerItemDetailsActivity
                val insets = value as InsetsManager.Insets
                val binding = activity.binding
                binding.ibBackContainerMnu.setMarginTop(insets.marginTop)
                binding.ibShareContainerMnu.setMarginTop(insets.marginTop)
                binding.itemNameTopTvMnu.setMarginTop(insets.marginTop)
                binding.btnPositiveMnu.setMarginBottom(insets.marginBottom)
            }
        }
    }

    /**
     *  Handles a successful task result: the in-app update checks.
     */
    override fun onSuccess(value: AppUpdateInfo) {
        // Kind 4 serves the splash screen and any other kind serves AppUpdateFragment. The two
        // branches pass different update type values and different request codes, 1268 and 1269.
        when (kind) {
            4 -> {
                val activity = target as SplashActivity
                val appUpdateInfo = value
                // Nothing happens unless an update is already in progress (3). A failed launch is
                // only printed, and the splash continues.
                if (appUpdateInfo.updateAvailability() == 3) {
                    try {
                        activity.updateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            1,
                            activity,
                            1268
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                }
            }

            else -> {
                val fragment = target as AppUpdateFragment
                val updateInfo = value
                // Both conditions must hold. When no update is available or this update type is
                // not allowed, the method does nothing and the fragment is never registered as a
                // listener.
                if (updateInfo.updateAvailability() == 2 && updateInfo.isUpdateTypeAllowed(0)) {
                    try {
                        // The fragment is registered as listener before the flow starts. The cast
                        // throws if the fragment has no Activity context.
                        fragment.appUpdateManager.registerListener(fragment)
                        fragment.appUpdateManager.startUpdateFlowForResult(
                            updateInfo,
                            0,
                            fragment.context as Activity,
                            1269
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * kind is not checked here, so any target that is an Activity works. Exceptions that are not
     * ResolvableApiException are dropped without any message, and a resolution that can be started
     * reports back under request code 222.
     */
    override fun onFailure(exception: Exception) {
        val activity = target as Activity
        if (exception is ResolvableApiException) {
            try {
                exception.startResolutionForResult(
                    activity,
                    222
                )
            } catch (sendEx: IntentSender.SendIntentException) {
                // Ignore the error.
            }
        }
    }

    /**
     * Kind 9 serves PrivacyActivity and any other kind serves OrderListActivity.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {

            9 -> {
                val activity = target as PrivacyActivity
                // The snackbar appears only for result code 1338. Any other code, including a
                // cancel, shows nothing.
                if (result.resultCode == 1338) {

                    // Show a snackbar to inform the user
                    val snackbar = SnackbarBuilder(activity)
                    snackbar.setMessage(R.string.privacy_request_data_snackbar_success)
                    snackbar.activity = activity
                    snackbar.show()
                }
            }

            else -> {
                val activity = target as OrderListActivity
                when (result.resultCode) {
                    // Code 128 carries a rating. When the result has no data or no orderId, the
                    // method returns early. A missing overallRating extra is read as 0 and still
                    // sent to the adapter.
                    128 -> {
                        // Update the adapter with the rating given to the order
                        val data = result.data
                        if (data == null || !data.hasExtra("orderId")) {
                            return
                        }
                        val orderId = data.getStringExtra("orderId")
                        val overallRating = data.getIntExtra("overallRating", 0)
                        MonthlyOrdersAdapter.updateOrder(activity.adapter, orderId!!, overallRating)
                    }

                    // These three codes share one path that carries a new order state. Results
                    // with no data or no orderId are skipped silently, and the orderState extra
                    // must deserialize to OrderState or the cast throws. Result codes other than
                    // 128, 123, 130 and 131 are ignored.
                    123, 130, 131 -> {
                        // Update the adapter with the new state of the order
                        val data = result.data
                        if (data != null && data.hasExtra("orderId")) {
                            val orderId = data.getStringExtra("orderId")
                            val orderState = data.getSerializableExtra(
                                "orderState"
                            ) as OrderState
                            // The state is passed as a named argument, so the rating parameter
                            // keeps its default here.
                            MonthlyOrdersAdapter.updateOrder(activity.adapter, orderId!!, state = orderState)
                        }
                    }
                }
            }
        }
    }
}
