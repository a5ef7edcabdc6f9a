package app.experiments

import app.helpers.HelperUtils
import app.userdata.UserDataManager

/** The variants of the experiments the signed-in user is in, as the server's user settings list them. */
object ExperimentManager {
    /** The user's variant of the experiment called [name], or null when the user is not in it. */
    fun variantOf(name: String): String? = UserDataManager.instance.currentSettings.featureExperiments
        .find { it.name == name }?.variant

    /** The user's variant of the experiment [HelperUtils.experimentName] gives for [index]. */
    fun variantOf(index: Int): String? = variantOf(HelperUtils.experimentName(index))

    @JvmStatic
    fun autoFavouriteVariant(): String? = variantOf(0)

    @JvmStatic
    fun recommendationVariant(): String? = variantOf(3)

    /** The feedback pop-up experiment: its variant names the screen that asks for feedback. */
    @JvmField
    val feedbackPopup = FeedbackPopup()

    class FeedbackPopup {
        /** The variant of [name] ("User_Feedback_Popup"), or null when the user is not in it. */
        fun variantOf(name: String): String? = if (name.equals(HelperUtils.experimentName(1), ignoreCase = true)) variantOf(1) else null
    }
}
