package app.checkout

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.discover.DiscoverFragment
import app.helpers.TokenRefresher
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity
import kotlinx.coroutines.launch

/** An observer; [kind] names its screen (3: Discover's retry after a 401, 7: the purchase success's sharing state). */
class CheckoutObserver(private val target: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // The session is renewed, then the feed fetched again; a refused renewal leaves it be.
            3 -> (target as DiscoverFragment).run { lifecycleScope.launch { if (TokenRefresher.refresh()) refreshDiscover() } }
            // A share that ended gives the share buttons back.
            7 -> if (value == false) (target as PurchaseSuccessActivity).onCancel(null)
        }
    }
}
