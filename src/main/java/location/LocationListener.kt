package location

import android.location.Location

/** Told about the device's position while a lookup runs. */
interface LocationListener {
    fun onLocationChanged(location: Location?)

    /** [available] is false when no position can be had (no provider on). */
    fun onLocationUnavailable(available: Boolean)
}
