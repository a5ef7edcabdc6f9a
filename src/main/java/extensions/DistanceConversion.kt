package extensions

/** Km in one mile. */
const val KILOMETERS_PER_MILE = 1.609344

/** This many miles in km (the app keeps distances in km). */
fun convertDistance(miles: Double): Double = miles * KILOMETERS_PER_MILE
