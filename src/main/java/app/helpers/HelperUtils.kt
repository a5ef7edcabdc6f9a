package app.helpers

/** Small string helpers shared by AppHelpers. */
object HelperUtils {
    /** The names of the experiments the app reads from the user's settings, by index. */
    private val experimentNames = arrayOf("auto_favourite", "user_feedback_popup", "discover_search", "recommendation")

    @JvmStatic
    fun experimentName(index: Int): String = experimentNames[index]

    @JvmStatic
    fun concat(prefix: String?, value: Any?): String = prefix + value

    @JvmStatic
    fun wrap(prefix: String, value: Any, suffix: String): String = prefix + value + suffix
}
