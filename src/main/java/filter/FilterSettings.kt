package filter

import java.io.Serializable

/** The Browse filters the user chose: item kinds and collection times; empty sets filter nothing. */
data class FilterSettings(
    val categories: Set<ItemCategory> = emptySet(),
    val collectionTimes: Set<CollectionTimeRange> = emptySet(),
    val searchTerm: String = "",
    val hideSoldOut: Boolean = false,
    val selectedDietTypes: Set<String> = emptySet()
) : Serializable {
    val selectedCategories: Set<ItemCategory> get() = categories

    fun hasSearch(): Boolean = searchTerm.isNotBlank()

    /** The same check under the name ScreenObserver uses. */
    fun hasSearchTerm(): Boolean = hasSearch()

    fun hasTimeFilter(): Boolean = collectionTimes.isNotEmpty()

    fun hasActiveFilters(): Boolean = categories.isNotEmpty() || hasTimeFilter() || hideSoldOut || selectedDietTypes.isNotEmpty()

    companion object {
        const val EXTRA = "filterSettings"
    }
}
