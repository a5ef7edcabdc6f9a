package extensions

import utils.CollectionHelper

/** True for a non-null collection with at least one element. */
fun Collection<*>?.hasItems(): Boolean = CollectionHelper.hasItems(this)
