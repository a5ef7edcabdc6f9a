package extensions

import android.view.View

/** Runs [action] on each click (the map tab's name for setOnClick). */
fun View.onClickStub(action: () -> Unit) = setOnClick(action)

/** VISIBLE when [visible], otherwise GONE (the map tab's name for setVisible). */
fun View.toggleVisibility(visible: Boolean) = setVisible(visible)
