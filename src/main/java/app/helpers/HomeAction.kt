package app.helpers

/** What MainActivity does when it opens, passed as its "ACTION" extra. */
enum class HomeAction {
    /** Open on the Discover tab, whatever other tab was asked for. */
    FORCE_SHOW_DISCOVER
}
