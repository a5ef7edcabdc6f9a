package formatting

import kotlin.math.roundToInt

/** CO2e amounts for users who read weights in pounds. */
object Co2eFormatter {
    private const val POUNDS_PER_KG = 2.20462

    /** [kg] in whole pounds. */
    @JvmStatic
    fun toPounds(kg: Int): Int = (kg * POUNDS_PER_KG).roundToInt()
}
