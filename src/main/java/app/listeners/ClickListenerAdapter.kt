package app.listeners

import android.view.View

/** A click listener that runs [action] with the clicked view. */
class ClickListenerAdapter(private val action: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) = action(view)
}
