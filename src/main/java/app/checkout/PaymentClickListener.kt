package app.checkout

import android.view.View

/** The preferred method's buy button. */
class PaymentClickListener(private val fragment: PagerFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.onBuyClicked()
}
