package app.formatting

import java.text.NumberFormat
import java.util.Locale

/** Numbers as the user's locale writes them. */
object NumberFormatting {
    /** Countries that weigh in pounds. */
    private val imperialCountries = setOf("US", "LR", "MM")

    /** [value] with at most [decimals] fraction digits, e.g. "54.5". */
    @JvmStatic
    fun formatDecimal(value: Double, decimals: Int): String =
        NumberFormat.getInstance().apply {
            minimumFractionDigits = 0
            maximumFractionDigits = decimals
        }.format(value)

    /** Whether the user's locale weighs in pounds rather than kilograms. */
    @JvmStatic
    fun isImperialLocale(): Boolean = Locale.getDefault().country in imperialCountries
}
