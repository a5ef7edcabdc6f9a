package app.views

import android.view.View
import app.utils.Co2eFormatter

/** Click and failure helpers, as the favourites tab names them. */
object CreditCardOCREngine {
    fun setClickListener(view: View, action: () -> Unit) = Co2eFormatter.setOnClick(view) { action() }

    fun hasStatusCode(throwable: Throwable, code: Int): Boolean = Co2eFormatter.isHttpError(throwable, code)
}
