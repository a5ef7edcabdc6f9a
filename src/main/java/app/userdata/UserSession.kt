package app.userdata

import filter.FilterSettings

/** What the user set for this session: the Browse filters in force (userdata.FilterHolder.settings is the same value). */
object UserSession {
    @JvmField
    var filters = FilterSettings()
}
