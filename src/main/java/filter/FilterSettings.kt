package filter

import java.io.Serializable

/** The Browse filters the user chose: item kinds and collection times; empty sets filter nothing. */
data class FilterSettings(
    val categories: Set<ItemCategory> = emptySet(),
    val collectionTimes: Set<CollectionTimeRange> = emptySet()
) : Serializable {
    companion object {
        const val EXTRA = "filterSettings"
    }
}
