package extensions

/** This many miles in km (the app keeps distances in km). */
fun convertDistance(miles: Double): Double = miles * 1.609344
