package app.helpers

import com.airbnb.lottie.model.content.MergePaths

/** Texts built for messages: the data-binding mapper's errors and the merge-paths mode names. */
object MessageUtils {
    @JvmStatic
    fun concat(prefix: String?, value: Any?): String = HelperUtils.concat(prefix, value)

    /** The name of a Lottie merge-paths mode id (1 = MERGE ... 5 = EXCLUDE_INTERSECTIONS). */
    @JvmStatic
    fun mergeModeName(mode: Int): String = MergePaths.MergePathsMode.forId(mode).toString()
}
