/*
 * Inflates the country step's layout and keeps a reference to its country text field only while
 * that view exists. The picked country is held in a fragment-scoped view model, which outlives the
 * view.
 */
package com.app.tgtg.activities.storesignup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.ui.CountryPopup
import com.app.tgtg.R

/** The store sign-up step where the store's country is picked from a popup list. */
class StoreSignupCountryFragment : Fragment() {
    val viewModel: StoreSignupCountryViewModel by viewModels()
    @JvmField internal var countryPopup: CountryPopup? = null
    @JvmField var countryField: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.store_signup_country, container, false)
        countryField = view.findViewById(R.id.countryField)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference stops the fragment, which can outlive its view, from holding the
        // destroyed field. The field stays null until onCreateView runs again.
        countryField = null
    }
}
