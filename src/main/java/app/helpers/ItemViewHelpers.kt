package app.helpers

import java.time.OffsetDateTime

/** This many dp in pixels, at the screen's density. */
fun Int.dp(): Int = AppInfoUtils.dpToPx(this)

/** Milliseconds from now to the server's ISO time [time] (0 when none or past). */
fun millisUntil(time: String?): Long {
    if (time == null) return 0L
    return (OffsetDateTime.parse(time).toInstant().toEpochMilli() - System.currentTimeMillis()).coerceAtLeast(0L)
}
