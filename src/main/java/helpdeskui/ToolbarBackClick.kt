package helpdeskui

import android.app.Activity
import android.view.View

/** The toolbar's back arrow: goes back as the back key does. */
class ToolbarBackClick(private val activity: Activity) : (View) -> Unit {
    override fun invoke(view: View) = activity.onBackPressed()
}
