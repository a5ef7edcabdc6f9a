/*
 * Shows the tracking consent screen and ties its back button, consent switch, marketing details
 * row and two answer buttons to listener objects. Each listener is built from this activity and a
 * number, and the switch's listener also gets the binding. saveConsent passes straight to the view
 * model, and closeScreen ends the screen with RESULT_OK.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.dispatch.DispatchingClickListener
import app.ui.base.ClickHandler
import app.ui.callbacks.ViewClickListener
import com.adyen.checkout.card.ClickDispatcher
import com.adyen.checkout.card.DispatchClickListener
import com.app.tgtg.R
import com.app.tgtg.activities.BaseActivity
import consentmodel.ConsentItem
import databinding.TrackingConsentActivityBinding

/** The tracking consent screen: the user accepts all tracking or only the necessary part. */
class TrackingConsentActivity : BaseActivity() {
    /**
     * Created lazily on first use and scoped to this activity, so it outlives configuration
     * changes.
     */
    val viewModel: TrackingConsentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = TrackingConsentActivityBinding.inflate(layoutInflater)
        // Must come before the findViewById calls below, which search this content view for the
        // buttons.
        setContentView(binding.root)
        findViewById<View>(R.id.btnBack).setOnClickListener(ClickDispatcher(this, 10))
        binding.consentSwitch.setOnClickListener(ViewClickListener(this, binding, 4))
        findViewById<View>(R.id.marketingDetails).setOnClickListener(DispatchClickListener(this, 10))
        findViewById<View>(R.id.btnAcceptAll).setOnClickListener(ClickHandler(this, 8))
        findViewById<View>(R.id.btnNecessaryOnly).setOnClickListener(DispatchingClickListener(this, 6))
    }

    /** Keeps the choice, so the consent screen is not asked again. */
    fun saveConsent() = viewModel.saveConsent()

    /** Shows what [item]'s tracking category covers. */
    fun showCategoryDetails(item: ConsentItem) = item.showDetails(this)

    /**
     * The result is set before finish so that the caller receives RESULT_OK.
     */
    fun closeScreen() {
        setResult(RESULT_OK)
        finish()
    }

    companion object {
        const val REQUEST_CODE = 1339
    }
}
