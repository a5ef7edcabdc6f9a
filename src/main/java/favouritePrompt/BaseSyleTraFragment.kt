package favouritePrompt

import android.content.Context
import androidx.fragment.app.Fragment
import analytics.Analytics

/** Base of the favourite prompt's fragment: sets its injected members when it is attached. */
abstract class BaseSyleTraFragment : Fragment() {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (this as SyleTraFragment).eventTrackingManager = Analytics
    }
}
