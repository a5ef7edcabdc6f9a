package helpers

import android.app.Activity
import android.content.Context
import app.helpers.AppInfoUtils

/** The activity this context is, or wraps; null for other contexts (e.g. the application). */
fun Context.findActivity(): Activity? = AppInfoUtils.findActivity(this)
