package filter

/** The kinds of items a user can filter on; SHOW_ALL stands for no filter. */
enum class ItemCategory { SHOW_ALL, MEALS, BAKED_GOODS, GROCERIES, OTHER }
