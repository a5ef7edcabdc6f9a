package app.ui

/**
 * Action that does nothing.
 */
class NoOpAction : () -> Unit {
    companion object {
        /**
         * One shared instance, since the action holds no state.
         */
        val instance: () -> Unit = NoOpAction()
    }

    override operator fun invoke() {
        // no-op
    }
}
