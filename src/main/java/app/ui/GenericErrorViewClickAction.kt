package app.ui

import android.app.Activity
import android.view.View
import app.userdata.ItemApi
import com.app.tgtg.customview.GenericErrorView
import dagger.hilt.android.internal.managers.FragmentComponentManager

class GenericErrorViewClickAction(private val errorView: GenericErrorView) : (View) -> Unit {
    override operator fun invoke(v: View) {
        // The cast throws ClassCastException if findActivity does not return an Activity.
        val activity = FragmentComponentManager.findActivity(errorView.context) as Activity
        ItemApi.get(errorView.context).resetView(activity)
    }
}
