/*
 * Collects a checkout delivery address and contact details, checks them, and hands the result to
 * the parent fragment. onCreateView inflates the layout, checks that every expected view is
 * present and builds the binding. onViewCreated then reads the item argument and prefills the
 * fields from the "userAddress" argument or from the cached address and user profile. It also
 * wires the back and Continue buttons. Continue runs validateField and validateEmail on the
 * required fields, builds a UserAddress when all pass, and otherwise reports the failing field
 * names to analytics. The parent fragment must implement AddressDetailsListener, because every
 * callback casts parentFragment to it.
 */
package app.ui

import android.os.Bundle
import android.text.Editable
import android.text.method.DigitsKeyListener
import android.util.Patterns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.databinding.CheckoutAddressBinding
import app.extensions.onClick
import app.locationpicker.GlobalLayoutListener
import app.logging.AppLogger
import app.preferences.AppPreferences
import app.userdata.UserDataManager
import com.app.tgtg.R
import com.app.tgtg.customview.NoChangingBackgroundTextInputLayout
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.user.requests.UserAddress
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale
import java.util.regex.Pattern

/**
 * Hosted as a child fragment. The parent receives back, saved-address and error callbacks through
 * AddressDetailsListener.
 */
class AddressFragment : Fragment() {
    companion object {
        const val NONE = 0
    }

    /**
     * onBack fires from the back button, onAddressSaved after Continue passes validation, and
     * onError when the "item" argument is missing.
     */
    interface AddressDetailsListener {
        fun onBack()
        fun onAddressSaved(updatedAddress: UserAddress)
        fun onError()
    }

    /**
     * Assigned in onViewCreated from the "item" argument and read again when Continue builds the
     * address, so it must be set before any click.
     */
    lateinit var item: Item
    lateinit var binding: CheckoutAddressBinding
    /**
     * Read once, when the fragment is constructed, from UserDataManager; it is the last fallback
     * for name, phone, country code and email.
     */
    val userData: UserData = UserDataManager.instance.currentUser

    val cache: MutableMap<Any, Any?> = mutableMapOf()
    var attached: Boolean = false
    /**
     * Stays false until the first Continue click has run every validator. While false, each
     * validator attaches its InputTextWatcher, so each field gets exactly one watcher.
     */
    var submitAttempted: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with attachToRoot false; the fragment machinery attaches the returned view to
        // the container.
        val rootView: View = inflater.inflate(R.layout.checkout_address_view, container, false)

        // Every view of the layout must be present; a missing one fails with its resource name.
        fun <T : View> requireChild(id: Int): T = rootView.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        // Several lookups keep no result and only assert that the view exists, so a layout missing
        // any of them fails here with its resource name instead of later.
        requireChild<TextView>(R.id.addressTwoLabel)
        val addressTwoLabelOptionalLabel = requireChild<TextView>(R.id.addressTwoLabelOptionalLabel)
        requireChild<TextView>(R.id.adressOneLabel)
        val bottomCorrectionLayout = requireChild<FrameLayout>(R.id.bottomCorrectionLayout)
        val btnContinue = requireChild<Button>(R.id.btnContinue)
        requireChild<TextView>(R.id.cityLabel)
        val countryError = requireChild<TextView>(R.id.countryError)
        requireChild<TextView>(R.id.countryLabel)
        requireChild<TextView>(R.id.emailLabel)
        val etAddressOne = requireChild<TextInputEditText>(R.id.etAddressOne)
        val etAddressTwo = requireChild<TextInputEditText>(R.id.etAddressTwo)
        val etCity = requireChild<TextInputEditText>(R.id.etCity)
        val etCountry = requireChild<TextInputEditText>(R.id.etCountry)
        val etCountryCode = requireChild<EditText>(R.id.etCountryCode)
        val etEmail = requireChild<TextInputEditText>(R.id.etEmail)
        val etName = requireChild<TextInputEditText>(R.id.etName)
        val etPhone = requireChild<EditText>(R.id.etPhone)
        val etPostalCode = requireChild<TextInputEditText>(R.id.etPostalCode)
        val ibBack = requireChild<ImageButton>(R.id.ibBack)
        requireChild<TextView>(R.id.nameLabel)
        requireChild<ConstraintLayout>(R.id.nestedView)
        val optionalLabel = requireChild<TextView>(R.id.optionalLabel)
        requireChild<TextView>(R.id.phoneLabel)
        requireChild<TextView>(R.id.postalCodeLabel)
        // The layout's root must be a ConstraintLayout, or this cast throws a ClassCastException.
        val rootLayout = rootView as ConstraintLayout
        requireChild<ScrollView>(R.id.scrollView)
        val tilAddress = requireChild<NoChangingBackgroundTextInputLayout>(R.id.tilAddress)
        requireChild<LinearLayout>(R.id.tilAddressTwo)
        val tilCityName = requireChild<NoChangingBackgroundTextInputLayout>(R.id.tilCityName)
        val tilCountryCode = requireChild<TextInputLayout>(R.id.tilCountryCode)
        val tilEmail = requireChild<NoChangingBackgroundTextInputLayout>(R.id.tilEmail)
        val tilName = requireChild<NoChangingBackgroundTextInputLayout>(R.id.tilName)
        val tilPostalCode = requireChild<NoChangingBackgroundTextInputLayout>(R.id.tilPostalCode)
        requireChild<TextView>(R.id.title)

        // Arguments are passed by position, so their order must match the binding constructor;
        // rootLayout appears twice, once as the root and once as the rootLayout field.
        binding = CheckoutAddressBinding(
            rootLayout,
            addressTwoLabelOptionalLabel,
            bottomCorrectionLayout,
            btnContinue,
            countryError,
            etAddressOne,
            etAddressTwo,
            etCity,
            etCountry,
            etCountryCode,
            etEmail,
            etName,
            etPhone,
            etPostalCode,
            ibBack,
            optionalLabel,
            rootLayout,
            tilAddress,
            tilCityName,
            tilCountryCode,
            tilEmail,
            tilName,
            tilPostalCode,
        )

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without an item, the parent is told through onError and the rest of the setup is
        // skipped, leaving the fields empty and the buttons unwired.
        this.item = requireArguments().getParcelable("item") ?: run {
            (parentFragment as AddressDetailsListener).onError()
            return
        }
        // Builds a country name in the default locale from the pickup country's ISO code, for
        // example "DK" gives "Denmark" in an English locale. The non-null assertion throws if the
        // code is null.
        val countryName: String =
            Locale("", this.item.store.storeLocation.address.pickupCountry.isoCode!!).displayCountry

        // Both optional labels come from the same format string filled with the same word, so they
        // always read alike.
        binding.addressTwoLabelOptionalLabel.text = this@AddressFragment.let {
            String.format(
                it.getString(R.string.mnu_checkout_address_optional_label_format),
                it.getString(R.string.mnu_checkout_address_optional_label)
            )
        }

        binding.optionalLabel.text = this@AddressFragment.let {
            String.format(
                it.getString(R.string.mnu_checkout_address_optional_label_format),
                it.getString(R.string.mnu_checkout_address_optional_label)
            )
        }

        // Stretches the country-code prefix view to the field's full height and centers it, so the
        // prefix lines up with the typed digits.
        val tilCountryCodeTextView = binding.tilCountryCode.prefixTextView
        val layoutParams = tilCountryCodeTextView.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        tilCountryCodeTextView.layoutParams = layoutParams
        tilCountryCodeTextView.gravity = Gravity.CENTER

        // Prefill
        val prefilled = if (arguments != null && requireArguments().containsKey("userAddress")) {
            // Arguments win over the cached address; the cached address fills any field the
            // arguments leave null.
            val args = requireArguments().getParcelable<UserAddress>("userAddress")
            val prefs = AppPreferences.cachedUserAddress

            AppLogger.log("Args | Address -> $args | Cache -> $prefs")

            // Phone and name fall back to the cache when the argument value is null or empty. The
            // fields from email down fall back only on null, so an empty argument string is kept.
            val currentPhone = run {
                val legacy = args?.phone
                if (!legacy.isNullOrEmpty()) legacy else prefs.phone
            }

            val currentName = args?.name.takeUnless { it.isNullOrEmpty() } ?: prefs.name

            binding.etName.setText(currentName)
            binding.etPhone.setText(formatDigits(currentPhone))

            binding.etCountryCode.hint = UserDataManager.instance.currentSettings.phoneCountryCodeSuggestion
            // Each later non-empty source overwrites the current value, giving the order
            // arguments, then cache, then profile, then settings suggestion. Example: suggestion
            // "45", empty profile code, cached "46", no argument gives "46".
            var currentPhoneCountryCode = UserDataManager.instance.currentSettings.phoneCountryCodeSuggestion
            (userData.phoneCountryCode.takeUnless { it.isNullOrEmpty() } ?: currentPhoneCountryCode).also{ currentPhoneCountryCode = it }
            (prefs.phoneCountryCode.takeUnless { it.isNullOrEmpty() } ?: currentPhoneCountryCode).also{ currentPhoneCountryCode = it }
            (args?.phoneCountryCode.takeUnless { it.isNullOrEmpty() } ?: currentPhoneCountryCode).also{ currentPhoneCountryCode = it }

            binding.etCountryCode.setText(formatDigits(currentPhoneCountryCode))
            // Unlike the else branch, this branch never falls back to userData for the email.
            binding.etEmail.setText(args?.email ?: prefs.email)
            binding.etAddressOne.setText(args?.address1 ?: prefs.address1)
            binding.etAddressTwo.setText(args?.address2 ?: prefs.address2)
            binding.etPostalCode.setText(args?.postalCode ?: prefs.postalCode)
            binding.etCity.setText(args?.city ?: prefs.city)

            // The screen counts as prefilled when the arguments carry a first address line,
            // whatever the cache holds.
            args?.address1 != null
        } else {
            val prefs = AppPreferences.cachedUserAddress

            // Without arguments, the cache comes first and the user profile fills name, phone and
            // email when the cached value is null.
            binding.etName.setText(prefs.name ?: userData.name)
            binding.etPhone.setText(formatDigits(prefs.phone ?: userData.phoneNumber))

            binding.etCountryCode.hint = UserDataManager.instance.currentSettings.phoneCountryCodeSuggestion
            // Same precedence as above, minus the argument step: cached code, then profile code,
            // then settings suggestion.
            var currentPhoneCountryCode = UserDataManager.instance.currentSettings.phoneCountryCodeSuggestion
            (userData.phoneCountryCode.takeUnless { it.isNullOrEmpty() } ?: currentPhoneCountryCode).also{ currentPhoneCountryCode = it }
            (prefs.phoneCountryCode.takeUnless { it.isNullOrEmpty() } ?: currentPhoneCountryCode).also{ currentPhoneCountryCode = it }

            binding.etCountryCode.setText(formatDigits(currentPhoneCountryCode))
            binding.etEmail.setText(prefs.email ?: userData.email)
            binding.etAddressOne.setText(prefs.address1)
            binding.etAddressTwo.setText(prefs.address2)
            binding.etPostalCode.setText(prefs.postalCode)
            binding.etCity.setText(prefs.city)

            // Sent with the screen analytics event at the end of onViewCreated.
            prefs.address1 != null
        }

        // On back button clicked.
        binding.ibBack.onClick {
            (parentFragment as AddressDetailsListener).onBack()
        }

        // On "Continue" button clicked.
        binding.btnContinue.onClick {
            // Every validator runs, with no short-circuit, so all invalid fields are marked at
            // once and all get their watchers on the first click.
            val shouldContinueName = validateField(binding.tilName, binding.etName)
            val shouldContinueEmail = validateEmail()
            val shouldContinuePostal = validateField(binding.tilPostalCode, binding.etPostalCode)
            val shouldContinueCity = validateField(binding.tilCityName, binding.etCity)
            val shouldContinueAddress = validateField(binding.tilAddress, binding.etAddressOne)

            // Must come after the validators so the first click still attaches the watchers; later
            // clicks only re-check.
            submitAttempted = true

            val shouldContinue =
                shouldContinueName && shouldContinueEmail && shouldContinuePostal && shouldContinueCity && shouldContinueAddress

            if (shouldContinue) {
                val fullName = binding.etName.text.toString()
                val emailAddress = binding.etEmail.text.toString()
                val address1 = binding.etAddressOne.text.toString()
                val postalCode = binding.etPostalCode.text.toString()
                val city = binding.etCity.text.toString()
                // Read only if a phone number is entered; it is stored with the phone.
                val countryCode = this@AddressFragment.binding.etCountryCode.text.toString()

                // The country is taken from the item's pickup location, not from the country
                // field, so the user cannot change it here.
                val userAddress = UserAddress(
                    name = fullName,
                    email = emailAddress,
                    address1 = address1,
                    postalCode = postalCode,
                    city = city,
                    country = item.store.storeLocation.address.pickupCountry.isoCode!!
                )

                // Avoid having null Editable values when processing the Address data.
                Editable.Factory.getInstance().newEditable("").let {
                    // Phone and country code are saved only when a phone is entered, and both pass
                    // through formatDigits; an empty phone leaves both unset.
                    val phoneText = binding.etPhone.text ?: it
                    if (phoneText.toString().isNotEmpty()) {
                        userAddress.phone = formatDigits(phoneText.toString())
                        userAddress.phoneCountryCode = formatDigits(countryCode)
                    }
                }

                // Avoid having null Editable values when processing the second address line.
                Editable.Factory.getInstance().newEditable("").let {
                    val address = binding.etAddressTwo.text ?: it
                    if (address.toString().isNotEmpty()) {
                        userAddress.address2 = address.toString()
                    }
                }

                (parentFragment as AddressDetailsListener).onAddressSaved(userAddress)
            } else {
                // The label "Missing" and the collected names are sent as one analytics event.
                val (missingFields, label) = mutableListOf<String>() to "Missing"

                // The && short-circuit runs add only when that field failed; for example, if name
                // and city fail, the list is ["Name", "City"].
                !shouldContinueName && missingFields.add("Name")
                !shouldContinueEmail && missingFields.add("Email")
                !shouldContinuePostal && missingFields.add("Postal_Code")
                !shouldContinueCity && missingFields.add("City")
                !shouldContinueAddress && missingFields.add("Address")

                if (missingFields.isNotEmpty()) {
                    // Only runs after a failed validation, so at least one name is always present.
                    Analytics.trackEvent(AnalyticsEvent.SCREEN_CHECKOUT_ADDRESS_ERRORS, label, missingFields)
                }
            }
        }

        // On country field clicked.
        binding.etCountry.onClick {
            // Tapping the country field only shows a message naming the pickup country; the
            // field's value is never read.
            binding.countryError.text = String.format(getString(R.string.mnu_checkout_address_country_error), countryName)
        }

        // The country name is shown as a hint, not as text, so the field stays empty.
        binding.etCountry.hint = countryName

        // Listen for layout changes of the root view.
        binding.rootLayout.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener(this, 1))

        // Both keyboards now accept only the digits 0 to 9, with no sign or decimal point.
        // Prefilled text set earlier through setText is not filtered by this.
        binding.etCountryCode.keyListener = DigitsKeyListener.getInstance(false, false)
        binding.etPhone.keyListener = DigitsKeyListener.getInstance(false, false)

        // Analytics
        Analytics.trackEvent(AnalyticsEvent.SCREEN_CHECKOUT_ADDRESS, "Prefilled", prefilled)
    }

    /**
     * Keeps only digits and spaces and turns null into an empty result, for example "+45 12-34"
     * becomes "45 1234".
     */
    fun formatDigits(input: String?): String {
        return Pattern.compile("[^0-9 ]").matcher(input ?: "").replaceAll("")
    }

    /**
     * Two checks in order: an empty field gets the generic content error, and text that fails
     * Patterns.EMAIL_ADDRESS gets the email error. Each failure also swaps in the error
     * background; a pass clears the error and restores the normal background.
     */
    fun validateEmail(): Boolean {
        if (!submitAttempted) {
            // Passes true as the first argument, unlike the generic fields, which pass false.
            binding.etEmail.addTextChangedListener(InputTextWatcher(true, this, binding.tilEmail, binding.etEmail))
        }

        // The error text is null when the fragment has no context.
        return if (binding.etEmail.text?.toString().isNullOrEmpty()) {
            binding.tilEmail.error = context?.getString(R.string.mnu_checkout_address_validation_content)
            binding.etEmail.setBackgroundResource(R.drawable.checkout_address_background_error)
            return false
        } else if (!Patterns.EMAIL_ADDRESS.matcher(binding.etEmail.text.toString()).matches()) {
            binding.tilEmail.error = context?.getString(R.string.mnu_checkout_address_validation_email)
            binding.etEmail.setBackgroundResource(R.drawable.checkout_address_background_error)
            return false
        } else {
            binding.tilEmail.error = null
            binding.etEmail.setBackgroundResource(R.drawable.checkout_address_background)
            return true
        }
    }

    /**
     * Checks only that the field is non-empty. It marks the layout and field the same way
     * validateEmail does and returns whether the field passed.
     */
    fun validateField(view: TextInputLayout, et: TextInputEditText): Boolean {
        if (!submitAttempted) {
            // Runs only before the first full Continue attempt, because submitAttempted is set
            // right after all validators return.
            et.addTextChangedListener(InputTextWatcher(false, this, view, et))
        }

        return if (et.text?.toString().isNullOrEmpty()) {
            view.error = context?.getString(R.string.mnu_checkout_address_validation_content)
            et.setBackgroundResource(R.drawable.checkout_address_background_error)
            false
        } else {
            view.error = null
            et.setBackgroundResource(R.drawable.checkout_address_background)
            true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Empties the cache whenever the view is destroyed, so nothing stored in it outlives the
        // view.
        cache.clear()
    }
}
