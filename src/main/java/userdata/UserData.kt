package userdata

import app.userdata.ItemApi
import app.userdata.UserDataManager
import preferences.AppPreferences

/** The user's situation as the Browse map needs it. */
object UserData {
    val location = LocationState()

    /** Whether the feeds have a location to use. */
    class LocationState {
        /** No location chosen at all. */
        fun isMissing(): Boolean = AppPreferences.getLocationName() == "No selected location"

        /** "Your location" is chosen but the device's location can't be read. */
        fun isDisabled(): Boolean = AppPreferences.getLocationName() == "Your location" &&
            !ItemApi.getInstance(UserDataManager.instance.context!!).isLocationEnabled()
    }
}
