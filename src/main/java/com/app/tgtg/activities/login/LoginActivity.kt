/*
 * Runs the landing sign-in screen, offering Facebook, Google and email buttons whose click
 * listeners start each flow through the shared LoginViewModel. The Google flow comes back through
 * onActivityResult under request code 4321, where the account token or a failure is handed to the
 * view model's Google manager listener. Any other request code goes to the Facebook callback
 * manager instead. Login outcomes arrive through the view model's loginResult LiveData, which
 * onCreate observes after wiring the buttons.
 */
package com.app.tgtg.activities.login

import analytics.AnalyticsEvent
import analytics.Analytics
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import auth.BaseActivity
import auth.EmailClickListener
import auth.FacebookClickListener
import auth.GoogleClickListener
import auth.LoginViewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import databinding.LoginBinding
import events.Resource
import extensions.setClickAction
import app.userdata.ItemApi
import observers.ResultObserver
import results.AuthResult
import preferences.AppPreferences
import app.helpers.AppInfoUtils
import widgets.FruitBackgroundAnimator
import javax.inject.Inject

class LoginActivity : BaseActivity() {
    lateinit var binding: LoginBinding

    @Inject
    lateinit var eventTrackingManager: Analytics

    @Inject
    lateinit var locationManager: ItemApi

    /**
     * The viewModels delegate is lazy, so this factory runs on first access and needs
     * locationManager injected by then; the location flag is read once at that moment.
     */
    val viewModel: LoginViewModel by viewModels {
        LoginViewModel.Factory(locationManager.isLocationEnabled())
    }

    /**
     * Null until onCreate runs, and stays null when the intent has no extras; with extras but no
     * key, getBoolean yields false.
     */
    var fromDeepLink: Boolean? = null

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun getSessionFlag(activity: LoginActivity): Boolean = AppPreferences.getSession().exists
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the Google sign-in flow
        if (requestCode == 4321) {
            when (resultCode) {
                RESULT_OK -> {
                    val googleSignInManager = viewModel.googleSignInManager
                    // With no Google manager on the view model, the sign-in result is dropped
                    // without calling any listener.
                    if (googleSignInManager != null) {
                        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                        try {
                            // getResult throws ApiException when sign-in failed, which the catch
                            // below turns into the same onFailure call as a null account.
                            val account = task.getResult(ApiException::class.java)
                            if (account != null) {
                                googleSignInManager.listener?.onSuccess(account.idToken)
                            } else {
                                googleSignInManager.listener?.onFailure()
                            }
                        } catch (e: ApiException) {
                            googleSignInManager.listener?.onFailure()
                        }
                    }
                }
                RESULT_CANCELED -> {
                    // A cancelled Google dialog posts an error result with code 4 and no payload,
                    // rather than calling the manager's listener.
                    viewModel.errorLiveData.value = Resource(AuthResult(4, null))
                }
            }
        } else {
            // Non-Google request codes are forwarded to Facebook; if the manager or its callback
            // manager is null, the safe calls skip it.
            viewModel.facebookSignInManager?.callbackManager?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val window = window
        AppInfoUtils.setStatusBarColor(window, this, android.R.color.transparent)
        // The Google button stays hidden unless the stored flag is true, and a missing flag counts
        // as false.
        binding.btnGoogle.visibility =
            if (AppPreferences.appsettings.getBoolean("_googlePlayAvailable", false)) View.VISIBLE else View.GONE
        if (!AppInfoUtils.shouldShowFruitBackground(this)) {
            FruitBackgroundAnimator(this, binding.ivFruitBackground)
        }
        val eventSubscriber = events().subscribe(com.adyen.checkout.bcmc.EventConsumer(this, 4))
        addDisposable(eventSubscriber)
        val intent = getIntent()
        fromDeepLink = intent?.extras?.getBoolean("FROM_DEEP_LINK")
        eventTrackingManager.track(AnalyticsEvent.CORE_LANDING_PRESENTED)
        binding.btnFacebook.setClickAction(FacebookClickListener(this))
        binding.btnGoogle.setClickAction(GoogleClickListener(this))
        binding.btnEmail.setClickAction(EmailClickListener(this))
        // Observing with this activity as lifecycle owner means results are delivered only while
        // it is started.
        viewModel.loginResult.observe(this, ResultObserver(this, 2))
    }
}
