package app.views

import android.view.View
import app.utils.ClickAndErrorHelpers

/** Click and failure helpers, as the favourites tab names them. */
object FavoritesHelpers {
    fun setClickListener(view: View, action: () -> Unit) = ClickAndErrorHelpers.setOnClick(view) { action() }

    fun hasStatusCode(throwable: Throwable, code: Int): Boolean = ClickAndErrorHelpers.isHttpError(throwable, code)
}
