/*
 * Inflates the fragment host layout and adds the onboarding fragment to it only on first creation,
 * committed at once with commitNow.
 */
package app.onboarding

import android.os.Bundle
import app.onboarding2.OnboardingFragment
import com.app.tgtg.R
import com.app.tgtg.activities.BaseActivity

/** The first-run onboarding: hosts OnboardingFragment, which shares this screen's view model. */
class OnboardingActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_host)
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragmentHost, OnboardingFragment()).commitNow()
        }
    }
}
