package com.app.tgtg.model.remote.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A rating being built up by the rating sheet: scores are 0 until set (1 to 5), and the reasons
 * are the positive tags the user picked.
 */
@Serializable
class OrderRatingItem(
    val overall: Score = Score(),
    val content: Score = Score(),
    val service: Score = Score(),
    @SerialName("bag_contents_description")
    var bagContentsDescription: String? = null,
    @SerialName("positive_reasons")
    private var positiveReasons: List<String> = emptyList()
) {
    fun setPositiveReasons(reasons: Collection<String>) {
        positiveReasons = reasons.toList()
    }

    @Serializable
    class Score(var score: Int = 0)
}
