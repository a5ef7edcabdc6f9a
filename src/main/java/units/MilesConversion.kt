package units

import extensions.KILOMETERS_PER_MILE
import extensions.convertDistance

/** This many miles in km. */
fun Float.milesToKilometers(): Double = convertDistance(toDouble())

/** This many km in miles. */
fun Double.kilometersToMiles(): Double = this / KILOMETERS_PER_MILE
