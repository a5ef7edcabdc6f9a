/*
 * Shows an error or empty state as a centred message plus a button. Both are built in code and are
 * picked per FetchState by when expressions. The button's action comes from the state itself. The
 * exceptions are NoLocationSelected, which calls MainActivity's changeLocation, and
 * LocationNeeded, whose click goes through locationAction. show and setState pass to showError,
 * and hide and hideError pass to reset.
 */
package com.app.tgtg.customview

import android.Manifest
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import app.ui.GenericErrorViewClickAction
import app.ui.LocationPermissionListener
import app.ui.OpenSettingsListener
import app.userdata.ItemApi
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import dagger.hilt.android.internal.managers.FragmentComponentManager
import preferences.AppPreferences
import state.FetchState

/**
 * A screen's error panel: a message for the [FetchState] and, where the state carries an action,
 * a button that runs it.
 */
class GenericErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Given fixed ids so they can be looked up like layout-defined views.
     */
    val messageView = TextView(context).apply { id = R.id.errorMessage; gravity = Gravity.CENTER }
    val actionButton = Button(context).apply { id = R.id.errorAction }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(messageView)
        addView(actionButton)
    }

    fun showError(state: FetchState) {
        // Made visible on every call, so a panel hidden with reset reappears.
        visibility = View.VISIBLE
        messageView.setText(
            when (state) {
                is FetchState.NoConnection, is FetchState.NetworkError ->
                    R.string.generic_error_unable_to_connect_to_internet_please_try_again_later
                is FetchState.Empty, FetchState.EmptyState -> R.string.generic_error_view_empty
                FetchState.NoLocationSelected -> R.string.browse_list_error_no_location_selected_message
                is FetchState.LocationNeeded -> R.string.discover_error_location_needed
                else -> R.string.default_error_msg
            }
        )
        val action: (() -> Unit)? = when (state) {
            is FetchState.NetworkError -> state.action
            is FetchState.Empty -> state.action
            is FetchState.Retry -> state.action
            is FetchState.LocationNeeded -> state.action
            // No place chosen: the main screen's location picker.
            FetchState.NoLocationSelected -> { -> (FragmentComponentManager.findActivity(context) as MainActivity).getViewModel().changeLocation() }
            else -> null
        }
        // States without an action get no button. For example, FetchState.EmptyState shows only
        // the message.
        actionButton.visibility = if (action == null) View.GONE else View.VISIBLE
        actionButton.setText(
            when (state) {
                is FetchState.Empty -> R.string.generic_error_view_empty_button
                FetchState.NoLocationSelected -> R.string.browse_list_error_no_location_selected_action_text
                is FetchState.LocationNeeded -> R.string.discover_error_location_needed_action
                else -> R.string.generic_error_view_retry
            }
        )
        actionButton.setOnClickListener { action?.invoke() }
        // A view keeps one click listener, so this call replaces the one above. locationAction
        // runs on each tap, so permission and location are checked at that moment.
        if (state is FetchState.LocationNeeded) actionButton.setOnClickListener { locationAction(state.action)(it) }
    }

    /**
     * The location-needed button: asks for the permission (once refused for good, offers the app's
     * settings instead), then asks to turn location on, and with both in place runs [retry].
     */
    private fun locationAction(retry: () -> Unit): (View) -> Unit {
        val itemApi = ItemApi.getInstance(context)
        val activity = FragmentComponentManager.findActivity(context) as Activity
        return when {
            // With permission granted, the retry runs directly if location is on; otherwise
            // GenericErrorViewClickAction takes the tap.
            itemApi.hasLocationPermission() -> if (itemApi.isLocationEnabled()) { _ -> retry() } else GenericErrorViewClickAction(this)
            // The rationale check is also false before the first request.
            // wasLocationPermissionRequested tells a first ask apart from a permanent refusal.
            AppPreferences.wasLocationPermissionRequested() &&
                !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION) -> OpenSettingsListener(this)
            else -> LocationPermissionListener(this)
        }
    }

    /** The order history's name for [showError]. */
    fun setState(state: FetchState) = showError(state)

    /**
     * Like setState, a plain alias of showError.
     */
    fun show(state: FetchState) = showError(state)

    /**
     * Like hideError, a plain alias of reset.
     */
    fun hide() = reset()

    /** Hides the panel again, e.g. when content loads. */
    fun reset() {
        visibility = View.GONE
    }

    fun hideError() = reset()
}
