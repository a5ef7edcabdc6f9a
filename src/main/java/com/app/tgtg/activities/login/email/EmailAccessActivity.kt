/*
 * Runs the email sign-in screen: it checks the typed address, asks LoginViewModel to authenticate
 * it and shows a popup on one specific error code. A signup click trims the input, rejects empty
 * or disposable addresses by showing the inline error, and otherwise shows the loading view, calls
 * authenticateWithEmail and hides the keyboard. Outcomes come back through two LiveData streams
 * observed in onCreate, loginResult for results and errorLiveData for failures. An app-wide event
 * stream is also subscribed and registered with addDisposable.
 */
package com.app.tgtg.activities.login.email

import analytics.AnalyticsEvent
import analytics.Analytics
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import auth.LoginViewModel
import base.BaseActivity
import com.app.tgtg.R
import com.app.tgtg.services.user.AuthPolling
import databinding.EmailAccessBinding
import events.ResourceObserver
import extensions.setClickAction
import app.listeners.CallbackDispatcher
import listeners.CheckedChangeListener
import listeners.PopupPositiveListener
import app.userdata.ItemApi
import app.checkout.ActivityEventObserver
import results.AuthResult
import preferences.AppPreferences
import app.helpers.AppInfoUtils
import app.ui.ConfirmPopup

class EmailAccessActivity : BaseActivity() {
    lateinit var binding: EmailAccessBinding

    val viewModel: LoginViewModel by viewModels {
        // The view model gets its location flag from ItemApi.getInstance rather than injection; it
        // is read once, when the lazy delegate first creates it.
        LoginViewModel.Factory(ItemApi.getInstance(this@EmailAccessActivity).isLocationEnabled())
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EmailAccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AuthPolling.attach(this)
        binding.cbMailConsent.setOnCheckedChangeListener(CheckedChangeListener(this, 0))
        viewModel.loginResult.observe(this, ActivityEventObserver(this, 5))
        viewModel.errorLiveData.observe(
            this,
            ResourceObserver<AuthResult> {
                // Only error code 8 is acted on here, and every other code is ignored by this
                // observer.
                if (it.code == 8) {
                    this.showTooManyAttemptsPopup()
                }
            },
        )

        // The flag is reset only when it is set, so entering this screen ends any pending partner
        // login marker without an extra write otherwise.
        if (AppPreferences.appsettings.getBoolean("partnerLoginOngoing", false)) {
            AppPreferences.appsettings.edit().putBoolean("partnerLoginOngoing", false).apply()
        }
        val window = window
        AppInfoUtils.setStatusBarColor(window, this, android.R.color.white)
        val eventSubscriber = events().subscribe(CallbackDispatcher(this, 5)::accept)
        addDisposable(eventSubscriber)
        binding.btnSignup.setClickAction {
            val isValid = binding.emailInput.text?.let { editable ->
                when {
                    editable.isEmpty() -> {
                        showEmailError(true)
                        false
                    }
                    !isValidEmail(editable.toString().trim()) -> {
                        showEmailError(true)
                        false
                    }
                    else -> true
                }
            } ?: true
            if (isValid) {
                // The loading view is shown before the request is sent, so it is visible while
                // authentication is in progress.
                binding.loading.visibility = View.VISIBLE
                viewModel.authenticateWithEmail(binding.emailInput.text.toString().trim())
                AppInfoUtils.hideKeyboard(this)
            }
        }
        binding.emailInput.setOnFocusChangeListener(com.adyen.checkout.card.ui.FocusDispatcher(this, 2))
        binding.btnBack.setClickAction {
            onBackPressed()
        }
        Analytics.trackEvent(AnalyticsEvent.SCREEN_LANDING_EMAIL)
    }

    /**
     * The keyboard is hidden first so it does not stay over the popup, and the analytics event is
     * sent only after the popup is built.
     */
    private fun showTooManyAttemptsPopup() {
        AppInfoUtils.hideKeyboard(this)
        val popup = ConfirmPopup(this)
        popup.setTitle(R.string.email_login_too_many_attempts_title)
        popup.setDescription(R.string.email_login_too_many_attempts_body)
        popup.setPositiveText(R.string.email_login_too_many_attempts_button)
        popup.positiveAction = PopupPositiveListener(this)
        popup.buildPopup()
        Analytics.trackEvent(AnalyticsEvent.SCREEN_LOGIN_EMAIL_ATTEMPT_ERROR)
    }

    /**
     * Toggles the message and the input background together, so the error text and the error
     * outline always match.
     */
    fun showEmailError(enabled: Boolean) {
        if (enabled) {
            binding.emailError.visibility = View.VISIBLE
            binding.emailInput.background = AppCompatResources.getDrawable(this, R.drawable.signup_input_error_background)
        } else {
            binding.emailError.visibility = View.GONE
            binding.emailInput.background = AppCompatResources.getDrawable(this, R.drawable.signup_input_background)
        }
    }

    /**
     * Only two checks happen here: "" gives false, and any other string is valid exactly when
     * AppInfoUtils.isDisposableEmail returns false. No address format check is done in this
     * method.
     */
    fun isValidEmail(email: String): Boolean = if (email.isEmpty()) {
        false
    } else {
        !AppInfoUtils.isDisposableEmail(email)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The keyboard is hidden after the default back handling, which may already have started
        // finishing the activity.
        AppInfoUtils.hideKeyboard(this)
    }
}
