/*
 * Forwards camera animation finish and cancel events from the map delegate to two supplied
 * lambdas.
 */
package app.map

import app.gmaps.GoogleMapDelegate

class CameraAnimationCallback(val onCancelled: () -> Unit, val onFinished: () -> Unit) : GoogleMapDelegate.CameraCallback {
    override fun onFinish() {
        onFinished()
    }

    override fun onCancel() {
        onCancelled()
    }
}
