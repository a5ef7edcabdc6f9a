package app.navigation

/** The name the given code imports for NavigateEvent. */
typealias NavigateEvent = navigation.NavigateEvent
