package tuples

/** Two values passed together through one LiveData. */
class ValuePair<A, B>(@JvmField val first: A, @JvmField val second: B)
