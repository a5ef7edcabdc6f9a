package helpers

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Date texts shown in lists. */
object DateUtils {
    /** "Month Year" for a 1-based [month], e.g. "March 2024". */
    @JvmStatic
    fun formatMonthYear(month: Int, year: Int): String {
        val calendar = Calendar.getInstance().apply {
            clear()
            set(year, month - 1, 1)
        }
        return SimpleDateFormat("LLLL yyyy", Locale.getDefault()).format(calendar.time)
    }
}
