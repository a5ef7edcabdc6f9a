package app.onboarding2

import android.content.Context
import androidx.fragment.app.Fragment
import analytics.Analytics
import app.userdata.ItemApi

/** Base of the onboarding fragment: sets its injected members when it is attached. */
abstract class OnboardingBaseFragment : Fragment() {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val fragment = this as OnboardingFragment
        fragment.locationManager = ItemApi.getInstance(context)
        fragment.eventTrackingManager = Analytics
    }
}
