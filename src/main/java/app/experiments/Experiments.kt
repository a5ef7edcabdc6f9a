package app.experiments

/** The user's variant of the auto-favourite experiment, as the favourites tab asks for it. */
object Experiments {
    fun currentVariant(): String? = ExperimentManager.autoFavouriteVariant()
}

/** The same variant, as the favourites list asks for it. */
object ExperimentConfig {
    fun variant(): String? = ExperimentManager.autoFavouriteVariant()
}
