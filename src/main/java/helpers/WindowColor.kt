package helpers

import android.app.Activity
import android.view.Window
import app.helpers.AppInfoUtils

/** Colours the status bar of [window] with the colour resource [colorRes]. */
fun applyWindowColor(window: Window, activity: Activity, colorRes: Int) = AppInfoUtils.setStatusBarColor(window, activity, colorRes)
