package app.favorites

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity

/** A loaded confetti animation; [kind] names its screen (1: the parcel purchase's success). */
class ConfettiListener(private val target: Any, private val kind: Int) : LottieListener<LottieComposition> {
    override fun onResult(result: LottieComposition) {
        when (kind) {
            1 -> (target as PurchaseSuccessActivity).bindingManufacturer.confettiView.setComposition(result)
        }
    }
}
