package app.helpers

import android.content.Context
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Formats the server's ISO-8601 date-times (and month numbers) for display. */
object DateTimeHelper {
    /** "December 2026" for month 12 (1 to 12) of 2026. */
    @JvmStatic
    fun formatMonthYear(month: Int, year: Int): String {
        val calendar = Calendar.getInstance()
        calendar.set(year, month - 1, 1)
        return SimpleDateFormat("LLLL yyyy", Locale.getDefault()).format(calendar.time)
    }

    @JvmStatic
    @Throws(ParseException::class)
    fun formatDate(context: Context, value: String?): String =
        android.text.format.DateFormat.getMediumDateFormat(context).format(parse(value))

    /** The weekday and date, e.g. "Mon 14 Dec"; empty when there is no date. */
    @JvmStatic
    fun formatDay(context: Context, value: String?): String =
        value?.let { SimpleDateFormat("EEE d MMM", Locale.getDefault()).format(parse(it)) } ?: ""

    @JvmStatic
    fun formatTime(context: Context, value: String?): String =
        value?.let { android.text.format.DateFormat.getTimeFormat(context).format(parse(it)) } ?: ""

    @JvmStatic
    @Throws(ParseException::class)
    fun parse(value: String?): Date {
        if (value == null) throw ParseException("no date", 0)
        // Fractions of a second are dropped: the format has no optional part for them.
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.US).parse(value.replace(Regex("\\.\\d+(?=[Z+-])"), ""))!!
    }
}
