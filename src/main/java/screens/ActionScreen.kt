package screens

/** A screen with one main action, run by its primary button. */
interface ActionScreen {
    val primaryAction: Action

    fun interface Action {
        fun trigger()
    }
}
