package app.helpers

import android.content.Context
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.item.response.ItemState
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** Pickup windows, read from the server's ISO times and shown in the device's time zone. */
object PickupTimeUtils {
    private val time = DateTimeFormatter.ofPattern("HH:mm")
    private val day = DateTimeFormatter.ofPattern("d MMM")

    private fun local(iso: String) = OffsetDateTime.parse(iso).atZoneSameInstant(ZoneId.systemDefault())

    @JvmStatic
    fun isToday(iso: String): Boolean = local(iso).toLocalDate() == LocalDate.now()

    @JvmStatic
    fun isTomorrow(iso: String): Boolean = local(iso).toLocalDate() == LocalDate.now().plusDays(1)

    /** "17:00 - 17:30". */
    @JvmStatic
    fun formatPickupDate(context: Context, interval: PickupInterval): String =
        local(interval.intervalStart!!).format(time) + " - " + local(interval.intervalEnd!!).format(time)

    /** "15 Dec 17:00 - 17:30" ([withDay]), or the closed label when there is no window or the store is closed today. */
    @JvmStatic
    fun formatPickupInterval(context: Context, interval: PickupInterval, state: ItemState, withDay: Boolean): String {
        if (state == ItemState.INACTIVE_TODAY || interval.intervalStart == null || interval.intervalEnd == null) {
            return context.getString(R.string.store_item_label_closed)
        }
        val hours = formatPickupDate(context, interval)
        return if (withDay) local(interval.intervalStart).format(day) + " " + hours else hours
    }
}
