package app.listeners

import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity

/** A posted action; [kind] names its screen (10: the parcel purchase's success entry). */
class ListenerRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            10 -> (target as PurchaseSuccessActivity).bindingManufacturer.confettiView.playAnimation()
        }
    }
}
