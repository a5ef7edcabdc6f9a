package app.ui

import android.app.Activity
import android.view.View
import app.userdata.ItemApi
import com.app.tgtg.customview.GenericErrorView
import dagger.hilt.android.internal.managers.f_2

class GenericErrorViewClickAction(private val errorView: GenericErrorView) : (View) -> Unit {
    override operator fun invoke(v: View) {
        // The cast throws ClassCastException if f_2.b does not return an Activity.
        val activity = f_2.b(errorView.context) as Activity
        ItemApi.get(errorView.context).resetView(activity)
    }
}
