package units

import java.util.Locale
import kotlin.math.roundToInt

/** Distances as the user reads them: km, or miles in the countries that use them. */
object DistanceUtils {
    private val milesCountries = setOf("US", "GB", "LR", "MM")

    @JvmStatic
    fun isMetric(): Boolean = Locale.getDefault().country.uppercase(Locale.ROOT) !in milesCountries

    /** To one decimal. */
    @JvmStatic
    fun roundDistance(distance: Double): Double = (distance * 10).roundToInt() / 10.0

    /** "5 km", "2.5 mi". */
    @JvmStatic
    fun formatDistanceText(distance: Double): String {
        val number = if (distance % 1.0 == 0.0) distance.toInt().toString() else distance.toString()
        return number + if (isMetric()) " km" else " mi"
    }
}
