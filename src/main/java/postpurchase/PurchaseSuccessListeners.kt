package postpurchase

import android.view.View
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity

/** "Continue": on to the purchase's destinations. */
class PositiveButtonListener(private val activity: PurchaseSuccessActivity) : (View) -> Unit {
    override fun invoke(view: View) = PurchaseSuccessActivity.goToDestinations(activity)
}

/** "Close": back to where the purchase started. */
class NegativeButtonListener(private val activity: PurchaseSuccessActivity) : (View) -> Unit {
    override fun invoke(view: View) = activity.onBackPressed()
}

/** The parcel purchase's "browse more parcels": on to its destination. */
class BrowseParcelsListener(private val activity: PurchaseSuccessActivity) : (View) -> Unit {
    override fun invoke(view: View) = PurchaseSuccessActivity.goToDestinations(activity)
}

/** Puts the loaded success animation in its view; the entry animation plays it. */
class SuccessAnimationListener(private val activity: PurchaseSuccessActivity) : LottieListener<LottieComposition> {
    override fun onResult(result: LottieComposition) = activity.binding.animationView.setComposition(result)
}
