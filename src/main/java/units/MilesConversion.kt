package units

import extensions.convertDistance

/** This many miles in km. */
fun Float.milesToKilometers(): Double = convertDistance(toDouble())
