package userdata

import app.userdata.UserSession
import filter.FilterSettings

/** The Browse filters in force, as FilterActivity last returned them. */
object FilterHolder {
    var settings: FilterSettings by UserSession::filters
}
