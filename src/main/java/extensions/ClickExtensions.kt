package extensions

import android.view.View
import clicks.SafeClickListener

/** Runs [action] on each click. */
fun View.onClick(action: () -> Unit) = setOnClickListener { action() }

/** Runs [action] on a click, ignoring further clicks within half a second (a double tap acts once). */
fun View.setSingleClickListener(action: () -> Unit) = setSafeOnClickListener { action() }

/** Runs [action] on a click, ignoring further clicks within half a second (a double tap acts once). */
fun View.setSafeOnClickListener(action: (View) -> Unit) = setOnClickListener(SafeClickListener({ action(it) }, 500L))
