package app.api

/** The name the given code imports for ApiClient. */
typealias ApiClient = app.userdata.ApiClient
