package app.checkout

import androidx.lifecycle.Observer
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity

/** An observer; [kind] names its screen (7: the purchase success's sharing state). */
class CheckoutObserver(private val target: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // A share that ended gives the share buttons back.
            7 -> if (value == false) (target as PurchaseSuccessActivity).onCancel(null)
        }
    }
}
