package checkout

import android.os.Bundle
import com.app.tgtg.R
import com.app.tgtg.activities.BaseActivity

/** A bare screen that tests open sheets and views over; its view models come from the app's factory. */
class CheckoutHost : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }
}
