package com.app.tgtg.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Recommendation preferences. The lists hold ItemCategory and CollectionTimeRange names; a null or
 * empty list is filled in by UserDataManager before it is stored.
 */
@Serializable
class UserItemPreferences(
    @SerialName("item_categories")
    var itemCategories: MutableList<String>? = null,
    @SerialName("collection_time_ranges")
    var collectionTimeRanges: MutableList<String>? = null,
    var enabled: Boolean? = null
) {
    fun toJson(): String = modelJson.encodeToString(serializer(), this)

    companion object {
        fun fromJson(json: String): UserItemPreferences = modelJson.decodeFromString(serializer(), json)
    }
}
