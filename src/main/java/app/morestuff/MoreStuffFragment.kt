/*
 * Shows a menu screen with the user's saved-impact figures and entries whose visibility depends on
 * customer mode and on whether the account is a business account. onCreateView inflates the
 * binding, which every other method needs first. onViewCreated subscribes to the host activity's
 * events, observes the view model's impact data, shows the impact stored in AppPreferences,
 * applies visibility and wires click listeners, then asks the view model for fresh impact.
 * onResume runs after that on each return to the screen; it redraws the stored impact, the payment
 * breadcrumb and the blog entry, and sends a screen analytics event.
 */
package app.morestuff

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.main.fragments.morestuff.FragmentMoreViewModel
import com.app.tgtg.model.remote.user.response.Impact
import app.helpers.TrackingScreen
import app.callbacks.ContextCallback
import app.checkout.CheckoutClickListener
import app.checkout.MultiClickListener
import app.checkout.SwitchClickListener
import app.checkout.ViewStateObserver
import app.dispatch.DispatchingClickListener
import app.ui.base.ClickHandler
import app.userdata.UserDataManager
import app.databinding.FragmentMoreStuffBinding
import app.units.Co2eFormatter
import app.formatting.NumberFormatting
import app.analytics.AnalyticsEvent
import app.preferences.AppPreferences
import app.wrappers.CallbackWrapper
import app.logging.AppLogger
import app.items.ItemClickListener

class MoreStuffFragment : ViewComponentFragment() {

    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes but not
     * removal of the fragment.
     */
    val viewModel: FragmentMoreViewModel by viewModels()
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentMoreStuffBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentMoreStuffBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        with(binding) {
            // Re-read from session settings on every resume, so it reflects payment changes made
            // on other screens.
            miProfile.setExpiredPaymentBreadcrumb(viewModel.session.currentSettings.hasExpiredPaymentMethods)

            setImpact(AppPreferences.loadImpact())
            setUpBlog()
            viewModel.trackEvent(AnalyticsEvent.SCREEN_MENU)
        }
    }

    // Hides the blog entry when no blog URL is configured
    private fun setUpBlog() {
        val url = viewModel.session.currentSettings.blogUrl
        // isBlank treats both an empty and a whitespace-only URL as missing.
        if (url.isBlank()) {
            binding.miBlog.visibility = View.GONE
        } else {
            // onResume runs after onViewCreated, so this listener replaces the MultiClickListener
            // set there whenever a URL exists.
            binding.miBlog.setOnClickListener(MoreClickListener(this, url, 0))
        }
    }

    @Suppress("DuplicatedCode")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppLogger.log("onViewCreated()")

        if (activity is MainActivity) {
            val mainActivity = activity as MainActivity?
            if (mainActivity != null) {
                // The same wrapper is subscribed to the activity's event stream and also handed to
                // addDisposable, tying the subscription to the activity rather than to this view.
                val callback = CallbackWrapper(ContextCallback(this, mainActivity))
                mainActivity.events().subscribe(callback)
                mainActivity.addDisposable(callback)
            }
        }

        with(viewModel) {
            // Bound to viewLifecycleOwner so updates stop when the view is destroyed, even if the
            // fragment lives on.
            impact.observe(viewLifecycleOwner, ViewStateObserver(this@MoreStuffFragment, 6))
        }

        with(binding) {
            // The manufacturer-items setting only swaps the title text of the saved-bags heading.
            val isManufacturerItemsVisible = UserDataManager.instance.currentSettings.showManufacturerItems
            if (isManufacturerItemsVisible) {
                tvMagicBagsSaved.text = resources.getString(R.string.mnu_order_bags_saved_title)
            }
            miDranoNia.setTitleContentDescription(getString(R.string.voice_over_co2e_saved_title))
            with(AppPreferences) {
                // Visibility must be applied before the listeners below; the business-account
                // checks there mirror the views hidden in updateModeVisibility.
                updateModeVisibility(isCustomerMode)
                setImpact(loadImpact())
            }

            miTelvaRex.setOnClickListener(MoreTermsClickListener(this@MoreStuffFragment, 0))
            miDranoNia.setOnClickListener(MoreSignupClickListener(this@MoreStuffFragment, 0))
            miBagsSaved.setOnClickListener(ClickHandler(this@MoreStuffFragment, 5))
            miProfile.setOnClickListener(DispatchingClickListener(this@MoreStuffFragment, 4))
            miBlog.setOnClickListener(MultiClickListener(this@MoreStuffFragment, 5))
            miSwitchMode.setOnClickListener(CheckoutClickListener(this@MoreStuffFragment, 3))
            helpDesk.setOnClickListener(ItemClickListener(this@MoreStuffFragment, 1))
            // These entries get listeners only for non-business accounts, which are also the only
            // accounts that see them.
            if (!viewModel.isBusinessAccount) {
                miTerms.setOnClickListener(SwitchClickListener(this@MoreStuffFragment, 5))
            }
            if (!viewModel.isBusinessAccount) {
                miDeliveryTerms.setOnClickListener(MoreTermsClickListener(this@MoreStuffFragment, 1))
            }
            if (!viewModel.isBusinessAccount) {
                tvStoreSignUpButton.setText(R.string.more_stuff_contact_us_button)
                storeSignUp.setOnClickListener(MoreSignupClickListener(this@MoreStuffFragment, 1))
            }
        }

        // Requests fresh impact; results arrive through the impact LiveData observed above.
        viewModel.getImpact()
    }

    /**
     * The business-account branch runs last and overrides the mode branch. Example: not customer
     * mode and a business account shows miTerms first, then hides it. helpDesk is hidden in
     * customer mode but shown again for non-business accounts, so only a business account in
     * customer mode keeps it hidden.
     */
    fun updateModeVisibility(isCustomerModeVisible: Boolean) {
        with(binding) {
            if (isCustomerModeVisible) {
                miSwitchMode.setTitle(R.string.more_stuff_menu_item_customer_mode)
                miBagsSaved.visibility = View.GONE
                cvImpactView.visibility = View.GONE
                helpDesk.visibility = View.GONE
            } else {
                miSwitchMode.setTitle(R.string.more_stuff_menu_item_business_mode)
                miBagsSaved.visibility = View.VISIBLE
                cvImpactView.visibility = View.VISIBLE
                miTerms.visibility = View.VISIBLE
                val isManufacturerItemsVisible = UserDataManager.instance.currentSettings.showManufacturerItems
                miDeliveryTerms.visibility = if (isManufacturerItemsVisible) View.VISIBLE else View.GONE
            }
            if (viewModel.isBusinessAccount) {
                miSwitchMode.visibility = View.VISIBLE
                miTerms.visibility = View.GONE
                storeSignUp.visibility = View.GONE
                miDeliveryTerms.visibility = View.GONE
            } else {
                miSwitchMode.visibility = View.GONE
                helpDesk.visibility = View.VISIBLE
                miTerms.visibility = View.VISIBLE
                storeSignUp.visibility = View.VISIBLE
                val isManufacturerItemsVisible = UserDataManager.instance.currentSettings.showManufacturerItems
                miDeliveryTerms.visibility = if (isManufacturerItemsVisible) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Fills the counters from one Impact value, from AppPreferences or from the view model.
     */
    fun setImpact(impact: Impact) {
        AppLogger.log("setImpact()  impact = " + impact)
        with(binding) {
            tvMagicBagNumber.text = impact.magicBagCount.toString()
            miTelvaRex.setValue(NumberFormatting.formatDecimal(impact.telvaRex, 1))
            miDranoNia.setValue(
                if (NumberFormatting.isImperialLocale()) {
                    String.format(getString(R.string.co2e_saved_lb_value), Co2eFormatter.toPounds(impact.dranoNia))
                } else {
                    String.format(getString(R.string.co2e_saved_kg_value), impact.dranoNia)
                }
            )
        }
    }

    override fun getTrackingScreen() = TrackingScreen.Screen.MORE

    /**
     * requireContext throws IllegalStateException if the fragment is not attached when this runs.
     */
    fun showConnectionError(code: Int) {
        Toast.makeText(
            context,
            requireContext().getString(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later),
            Toast.LENGTH_SHORT
        ).show()
    }

    companion object
}
