/*
 * Runs the location view's onChangeLocation callback on each tap, and does nothing when no
 * callback is set.
 */
package app.ui

import android.view.View
import com.app.tgtg.customview.DiscoverLocationView

class DiscoverLocationTapAction(
    private val locationView: DiscoverLocationView
) : (View) -> Unit {
    override fun invoke(view: View) {
        locationView.onChangeLocation.let { it?.invoke() }
    }
}
