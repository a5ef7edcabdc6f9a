/*
 * Null-safe emptiness check: true only for a non-null collection that holds elements.
 */
package helpers

fun Collection<*>?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()
