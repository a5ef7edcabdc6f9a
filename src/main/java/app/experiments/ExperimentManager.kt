package app.experiments

import app.helpers.HelperUtils
import app.userdata.UserDataManager

/** The variants of the experiments the signed-in user is in, as the server's user settings list them. */
object ExperimentManager {
    private fun variantOf(index: Int): String? = UserDataManager.instance.currentSettings.featureExperiments
        .find { it.name == HelperUtils.experimentName(index) }?.variant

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
