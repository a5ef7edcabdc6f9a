package settings

import units.DistanceUtils

/** Whether distances are shown in miles (the picker's name for !DistanceUtils.isMetric()). */
object UnitsHelper {
    @JvmStatic
    fun isImperial(): Boolean = !DistanceUtils.isMetric()
}
