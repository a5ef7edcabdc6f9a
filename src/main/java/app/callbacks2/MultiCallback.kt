package app.callbacks2

import android.animation.ValueAnimator
import android.app.Activity
import android.content.ClipData
import android.content.IntentSender
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.View
import android.view.inputmethod.InputContentInfo

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import appupdate.AppUpdateFragment

import be.g_2

import com.adyen.checkout.card.CardView
import com.adyen.checkout.components.ui.view.AdyenTextInputEditText
import com.app.tgtg.R
import com.app.tgtg.activities.login.SplashActivity
import com.app.tgtg.activities.login.email.EmailCodeAccessActivity
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.PrivacyActivity
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListActivity
import com.app.tgtg.model.remote.mapService.response.ReverseLookupResponse
import com.app.tgtg.model.remote.order.OrderState
import com.google.android.gms.common.api.ResolvableApiException
import com.google.firebase.messaging.FirebaseMessaging

import extensions.setMarginBottom
import extensions.setMarginTop

import fc.i_2

import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledFuture

import app.locationpicker.LocationLoader

import maintab.BottomPaddingUpdateListener
import maintab.MainTabFragment

import preferences.AppPreferences

import s0.d0_2

import snackbar.SnackbarBuilder

import uh.f0_2

import app.userdata.UserDataManager

import viewutils.applyMargin

import windowinsets.InsetsManager

/**
 * Several small callbacks in one class; [kind] selects which one runs.
 */
class MultiCallback(
    val target: Any,
    val kind: Int
) : v0.e_2,
    q.a_2,
    AdyenTextInputEditText.Listener,
    sj.b_2,
    yf.c_2,
    ActivityResultCallback<ActivityResult>,
    be.d_2,
    hc.a_2.a_3,
    be.a_2,
    be.e_2,
    be.c_2 {

    /**
     * Each branch casts target and value to the types its kind needs, so a wrong pairing throws
     * ClassCastException. Any kind other than 3, 5 or 7 falls to the last branch.
     */
    override fun accept(value: Any?) {
        when (kind) {

            3 -> {
                val loader = target as LocationLoader
                val response = value as ReverseLookupResponse
                val location = response.component1()
                // The location is kept in memory and also saved under a key prefixed with the user
                // id, so users on one device keep separate values. For example, user "42" gets
                // "42_yourlocation". apply() writes in the background.
                loader.pickedAddress = location
                val userId = UserDataManager.instance.getUser().userId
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
                val paddingBottomNav =
                    fragment.mainActivity.getBottomBar().bottomNavViewHeight + insets.systemBottom
                val systemTop = insets.systemTop

                // Starting from the current padding rather than zero keeps repeated inset updates
                // from jumping. For example, a 56 px bar plus a 24 px inset animates to 80 px.
                val paddingAnimation = ValueAnimator.ofInt(
                    fragment.binding!!.root.paddingBottom,
                    paddingBottomNav
                )
                paddingAnimation.duration = 420L
                paddingAnimation.addUpdateListener(
                    BottomPaddingUpdateListener(fragment, systemTop)
                )

                // Play animation
                paddingAnimation.start()
            }

            else -> {
                // The three top views share one top margin so they stay aligned.
                val activity = target as ManufacturerItemDetailsActivity
                val insets = value as InsetsManager.Insets
                val binding = activity.binding
                binding.ibBackContainerMnu.applyMargin(insets.marginTop, 0, 13)
                binding.ibShareContainerMnu.applyMargin(insets.marginTop, 0, 13)
                binding.itemNameTopTvMnu.applyMargin(insets.marginTop, 0, 13)
                binding.btnPositiveMnu.setMarginBottom(insets.marginBottom)
            }
        }
    }

    /**
     *  Forwards text changes to the card view.
     */
    override fun onTextChanged(s: Editable?) {
        CardView.m((target as CardView), s)
    }

    /**
     *  Handles a successful task result: in-app update checks or the messaging topics result.
     */
    override fun onSuccess(value: Any?) {
        when (kind) {
            4 -> {
                val activity = target as SplashActivity
                val appUpdateInfo = value as nf.a_2
                // Nothing happens unless a is 3. A failed launch is only printed, and the splash
                // continues.
                if (appUpdateInfo.a == 3) {
                    try {
                        activity.updateManager.b(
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

            6 -> {
                val fragment = target as AppUpdateFragment
                val updateInfo = value as nf.a_2
                if (updateInfo.a == 2 && updateInfo.a(nf.c_2.c(0)) != null) {
                    try {
                        // The fragment is passed to a() before b() is called. The cast throws if
                        // the fragment has no Activity context.
                        fragment.appUpdateManager.a(fragment)
                        fragment.appUpdateManager.b(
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

            else -> {
                // This branch handles every kind except 4 and 6.
                FirebaseMessaging.f(target as FirebaseMessaging, value as f0_2)
            }
        }
    }

    override fun apply(value: Any?): Any? {
        val sql = target as String
        (value as z1.a_2).r(sql)
        // Always returns null. The result of r is not passed on.
        return null
    }

    override fun a(): Any? {
        (target as i_2).i.d()
        return null
    }

    override fun c(task: g_2): Any? {
        (target as CountDownLatch).countDown()
        return null
    }

    override fun b(exception: Exception) {
        val activity = target as Activity
        // Only resolvable errors can show a resolution dialog; others are dropped. The outcome
        // returns to the activity with request code 222.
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

    override fun f(task: g_2) {
        (target as ScheduledFuture<*>).cancel(false)
    }

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {

            9 -> {
                val activity = target as PrivacyActivity
                // Any other result code leaves the screen unchanged.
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
                    128 -> {
                        // Update the adapter with the rating given to the order
                        val data = result.data
                        // Without data or an orderId there is nothing to update. A missing rating
                        // counts as 0.
                        if (data == null || !data.hasExtra("orderId")) {
                            return
                        }
                        val orderId = data.getStringExtra("orderId")
                        val overallRating = data.getIntExtra("overallRating", 0)
                        activity.adapter.updateOrder(orderId!!, overallRating)
                    }

                    // Result codes not listed here are ignored.
                    123, 130, 131 -> {
                        // Update the adapter with the new state of the order
                        val data = result.data
                        if (data != null && data.hasExtra("orderId")) {
                            val orderId = data.getStringExtra("orderId")
                            val orderState = data.getSerializableExtra(
                                "orderState"
                            ) as OrderState
                            activity.adapter.updateOrder(orderId!!, orderState = orderState)
                        }
                    }
                }
            }
        }
    }

    override fun e(
        inputContentInfo: v0.f_2,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        val view = target as View
        var extras = opts
        // When bit 1 of flags is set on API 25+, permission is requested first. If that fails,
        // false is returned and nothing is inserted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags and 1) != 0) {
            try {
                inputContentInfo.a.c()
            } catch (e: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    e
                )
                return false
            }
            val info = inputContentInfo.a.a() as InputContentInfo
            // The caller's Bundle is copied, not changed, before the content info is added.
            extras = if (extras == null) {
                Bundle()
            } else {
                Bundle(extras)
            }
            extras.putParcelable(
                "androidx.core.view.extra.INPUT_CONTENT_INFO",
                info
            )
        }
        val clip = ClipData(
            inputContentInfo.a.getDescription(),
            ClipData.Item(inputContentInfo.a.b())
        )
        // Both builders receive the same clip and source value; only the class differs by API
        // level.
        val builder: s0.c_2.b_2 =
            if (Build.VERSION.SDK_INT >= 31) {
                 s0.c_2.a_2(clip, 2)
            } else {
                 s0.c_2.c_3(clip, 2)
            }
        builder.c(inputContentInfo.a.d())
        builder.b(extras)
        // Success is reported only when q returns null.
        return d0_2.q(view, builder.a()) == null
    }
}
