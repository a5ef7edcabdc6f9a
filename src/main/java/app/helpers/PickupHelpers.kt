package app.helpers

import android.content.Context
import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.item.response.ItemState
import java.text.DateFormat
import java.time.OffsetDateTime
import java.util.Date

/** Pickup and delivery times of the parcel rows, from the server's ISO times. */
object PickupHelpers {
    /** The time [iso] names in ms since the epoch; 0 without one. */
    @JvmStatic
    fun toMillis(iso: String?): Long = if (iso.isNullOrEmpty()) 0L else OffsetDateTime.parse(iso).toInstant().toEpochMilli()

    @JvmStatic
    fun isPast(iso: String?): Boolean = toMillis(iso) < System.currentTimeMillis()

    /** The day [millis] falls on, in the device's medium date format. */
    @JvmStatic
    fun formatDate(millis: Long): String = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(millis))

    @JvmStatic
    fun getPickupTimeText(context: Context, interval: PickupInterval, state: ItemState, withDay: Boolean): String =
        PickupTimeUtils.formatPickupInterval(context, interval, state, withDay)
}
