package app.helpers

import android.view.View

/** Fades this view out, runs [action], then fades it back in (utils.fadeOutAndRun). */
fun View.fadeOutAndRun(action: () -> Unit) = utils.fadeOutAndRun(this, Runnable { action() })

/** The summed heights of the views. */
fun List<View>.totalHeight(): Int = AppInfoUtils.totalHeight(this)
