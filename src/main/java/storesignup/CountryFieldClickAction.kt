package storesignup

import android.view.View
import com.app.tgtg.activities.storesignup.StoreSignupCountryFragment

/** A tap on the country field opens the country popup over it. */
class CountryFieldClickAction(private val fragment: StoreSignupCountryFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.countryPopup?.showAt(view)
    }
}
