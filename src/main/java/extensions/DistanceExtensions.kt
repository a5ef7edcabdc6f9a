package extensions

import units.DistanceUtils

/** This many km in the unit the user reads distances in. */
fun Double.kmToDisplay(): Double = if (DistanceUtils.isMetric()) this else this * 0.621371
