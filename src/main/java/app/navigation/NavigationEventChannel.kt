package app.navigation

/** The name the given code imports for NavigationEventChannel. */
typealias NavigationEventChannel = navigation.NavigationEventChannel
