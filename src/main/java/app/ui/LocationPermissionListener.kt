/*
 * Click handler for the error view that asks the hosting activity for fine location permission,
 * then records through AppPreferences that a request was made.
 */
package app.ui

import android.app.Activity
import android.view.View
import androidx.core.app.ActivityCompat
import app.prefs.AppPreferences
import com.app.tgtg.customview.GenericErrorView

internal class LocationPermissionListener(private val errorView: GenericErrorView) :
    (View) -> Unit {
    override fun invoke(view: View) {
        // Request code 201 is what the activity's permission result callback receives for this
        // request.
        ActivityCompat.requestPermissions(
            (dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(
                errorView.context
            ) as Activity),
            arrayOf("android.permission.ACCESS_FINE_LOCATION"),
            201
        )

        AppPreferences.onLocationPermissionRequested()
    }
}
