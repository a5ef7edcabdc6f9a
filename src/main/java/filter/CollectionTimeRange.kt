package filter

/** The parts of the day in which a bag can be collected. */
enum class CollectionTimeRange { MORNING, AFTERNOON, EVENING }
