package app.helpers

/** The screens the app reports as seen. */
class TrackingScreen {
    enum class Screen { MORE, DISCOVER }
}
