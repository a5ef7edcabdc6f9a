package helpers

import android.content.Context
import app.helpers.PickupTimeUtils
import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.item.response.ItemState
import java.text.DateFormat
import java.time.OffsetDateTime
import java.util.Date

/** Dates of an item's details, from the server's ISO times. */
object DateHelpers {
    @JvmStatic
    fun isEmptyDate(iso: String?): Boolean = iso.isNullOrBlank()

    @JvmStatic
    fun parseDate(iso: String): Date = Date.from(OffsetDateTime.parse(iso).toInstant())

    /** The day of [date] in the device's medium format. */
    @JvmStatic
    fun formatDate(date: Date): String = DateFormat.getDateInstance(DateFormat.MEDIUM).format(date)

    /** The pickup window as read out: "17:00 - 17:30" (with its day when [withDay]), or the closed label. */
    @JvmStatic
    fun pickupDescription(context: Context, interval: PickupInterval, state: ItemState, withDay: Boolean): String =
        PickupTimeUtils.formatPickupInterval(context, interval, state, withDay)
}
