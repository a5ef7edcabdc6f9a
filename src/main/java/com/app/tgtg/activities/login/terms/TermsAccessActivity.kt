/*
 * Inflates the terms layout through view binding and fills its country list with one row per name
 * that showItems receives.
 */
package com.app.tgtg.activities.login.terms

import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import app.ui.CountryPopup
import com.app.tgtg.R
import com.app.tgtg.activities.BaseActivity
import databinding.TermsAccessBinding

/** Terms acceptance at sign-up: the user's country decides the terms shown. */
class TermsAccessActivity : BaseActivity() {
    /**
     * Set in onCreate; calling showItems before then throws, because the lateinit property is
     * still unset.
     */
    lateinit var binding: TermsAccessBinding
    val termsViewModel: TermsAccessViewModel by viewModels()
    @JvmField internal var popup: CountryPopup? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TermsAccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /** Lists the countries' names. */
    fun showItems(items: List<String>) {
        // Each call builds a new adapter, so the list shows only the names of the latest call.
        binding.countryList.adapter = ArrayAdapter(this, R.layout.country_list_item, items)
    }
}
