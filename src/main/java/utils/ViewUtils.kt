package utils

import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import com.app.tgtg.R

/** The heights of [views] added up. */
fun getListHeight(views: List<View>): Int = views.sumOf { it.height }

fun getScreenHeight(windowManager: WindowManager): Int {
    val metrics = DisplayMetrics()
    @Suppress("DEPRECATION")
    windowManager.defaultDisplay.getMetrics(metrics)
    return metrics.heightPixels
}

fun showViews(views: List<View>) = views.forEach { it.visibility = View.VISIBLE }

fun hideViews(views: List<View>) = views.forEach { it.visibility = View.GONE }

/** Hidden but still taking their space, so they can be measured before they are shown. */
fun makeInvisible(views: List<View>) = views.forEach { it.visibility = View.INVISIBLE }

/** Fades [view] out, runs [action] (which changes its content), then fades it back in. */
fun fadeOutAndRun(view: View, action: Runnable) {
    view.animate().alpha(0f).setDuration(250L).withEndAction {
        action.run()
        view.animate().alpha(1f).setDuration(250L)
    }
}

/** Tells the user a call failed. */
fun showError(context: Context, error: Throwable) {
    Log.w("showError", error)
    Toast.makeText(context, R.string.default_error_msg, Toast.LENGTH_LONG).show()
}

fun dpToPx(dp: Int): Int = app.helpers.AppInfoUtils.dpToPx(dp)

fun fadeInViews(views: List<View>) = app.helpers.AppHelpers.fadeInViews(views)
