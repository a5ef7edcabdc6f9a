/*
 * Adds newInstance to each about page's companion; every call builds a new fragment.
 */
package app.manufacturer.about

/** The about screen's three pages. */
fun AboutIntroFragment.Companion.newInstance() = AboutIntroFragment()

fun AboutQuizFragment.Companion.newInstance() = AboutQuizFragment()

fun AboutSummaryFragment.Companion.newInstance() = AboutSummaryFragment()
