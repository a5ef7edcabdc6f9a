package app.listeners

/** The favourites tab's names for the shared observers that have its cases. */
typealias NavigationPreferenceObserver = app.dispatch.DispatchingObserver
typealias ConsentPreference = app.dispatch.ScreenObserver
