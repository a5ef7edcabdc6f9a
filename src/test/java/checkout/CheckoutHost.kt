package checkout

import android.os.Bundle
import com.app.tgtg.R
import com.app.tgtg.activities.BaseActivity

/** The item screen the checkout sheet opens over; its view models come from the app's factory. */
class CheckoutHost : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }
}
