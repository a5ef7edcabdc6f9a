package utils

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

object CollectionHelper {
    /** True for a non-null collection with at least one element. */
    @OptIn(ExperimentalContracts::class)
    fun hasItems(collection: Collection<*>?): Boolean {
        contract { returns(true) implies (collection != null) }
        return !collection.isNullOrEmpty()
    }
}
