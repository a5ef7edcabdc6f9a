package app.listeners

import android.view.View

/** A click listener written as a lambda. */
fun interface ViewClickListener : View.OnClickListener
