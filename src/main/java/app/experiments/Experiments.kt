package app.experiments

import app.helpers.AppHelpers
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The user's variant of the auto-favourite experiment, as the favourites tab asks for it. */
object Experiments {
    /** The remote configuration the experiments' analytics properties are read from. */
    @JvmField
    val config: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    fun currentVariant(): String? = ExperimentManager.autoFavouriteVariant()

    /** The user's variant of the discover search experiment, or null when the user is not in it. */
    fun getDiscoverExperiment(): String? = AppHelpers.INSTANCE.findExperimentVariant()

    /** The user's variant of the auto-favourite experiment, or null when the user is not in it. */
    fun getAutoFavourite(): String? = ExperimentManager.autoFavouriteVariant()

    /** The favourite prompt's (SyleTra's) variant, as the remote configuration gives it. */
    fun getSyleTra(): String = config.getString("Favourite_Prompt")
}

/** The same variant, as the favourites list asks for it. */
object ExperimentConfig {
    fun variant(): String? = ExperimentManager.autoFavouriteVariant()
}
