package app.helpers

/** Dates as the server sends them (ISO-8601). */
object DateUtils {
    /** Whether [iso] names a time still to come; false without one. */
    @JvmStatic
    fun isInFuture(iso: String?): Boolean = !iso.isNullOrEmpty() && !PickupHelpers.isPast(iso)
}
