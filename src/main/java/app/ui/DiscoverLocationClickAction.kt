/*
 * Forwards any click to the location view's onChangeLocation callback; while that callback is null
 * the click does nothing.
 */
package app.ui

import android.view.View
import com.app.tgtg.customview.DiscoverLocationView

class DiscoverLocationClickAction(
    private val locationView: DiscoverLocationView
) : (View) -> Unit {
    override fun invoke(view: View) {
        locationView.onChangeLocation.let { it?.invoke() }
    }
}
