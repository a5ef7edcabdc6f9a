/*
 * Wraps two lambdas as a camera callback: finish runs onFinished and cancel runs onCancelled.
 */
package app.map

import app.gmaps.GoogleMapDelegate

class LocationMoveCallback(val onCancelled: () -> Unit, val onFinished: () -> Unit) : GoogleMapDelegate.CameraCallback {
    override fun onFinish() {
        onFinished()
    }

    override fun onCancel() {
        onCancelled()
    }
}
