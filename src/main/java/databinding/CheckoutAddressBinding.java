/*
 * Holds the views of the checkout address form: name, email, address, city, postal code, country
 * and phone fields with their input layouts, labels, error text, back and continue buttons. It
 * performs no inflation or lookup; the form finds each view itself and passes all of them to the
 * public constructor, so this class only groups them and exposes the root through getRoot.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.app.tgtg.customview.NoChangingBackgroundTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of R.layout.checkout_address_view (written by hand: the views the code uses). The
 * address form looks its views up itself and hands them in.
 */
public final class CheckoutAddressBinding implements ViewBinding {
    /**
     * rootView backs getRoot and is kept separate from the public rootLayout field, which the
     * caller supplies on its own.
     */
    private final ConstraintLayout rootView;
    public final TextView addressTwoLabelOptionalLabel;
    public final FrameLayout bottomCorrectionLayout;
    public final Button btnContinue;
    public final TextView countryError;
    public final TextInputEditText etAddressOne;
    public final TextInputEditText etAddressTwo;
    public final TextInputEditText etCity;
    public final TextInputEditText etCountry;
    /**
     * Country code and phone are plain EditText views, unlike the other Material text fields.
     */
    public final EditText etCountryCode;
    public final TextInputEditText etEmail;
    public final TextInputEditText etName;
    public final EditText etPhone;
    public final TextInputEditText etPostalCode;
    public final ImageButton ibBack;
    public final TextView optionalLabel;
    public final ConstraintLayout rootLayout;
    public final NoChangingBackgroundTextInputLayout tilAddress;
    public final NoChangingBackgroundTextInputLayout tilCityName;
    /**
     * Only the country code layout is a plain TextInputLayout; the other five input layouts use
     * the custom subclass.
     */
    public final TextInputLayout tilCountryCode;
    public final NoChangingBackgroundTextInputLayout tilEmail;
    public final NoChangingBackgroundTextInputLayout tilName;
    public final NoChangingBackgroundTextInputLayout tilPostalCode;

    /**
     * Arguments are assigned in order with no checks; several share a type, such as the
     * TextInputEditText fields, so swapping two of them still compiles and mislabels the views.
     */
    public CheckoutAddressBinding(ConstraintLayout rootView, TextView addressTwoLabelOptionalLabel, FrameLayout bottomCorrectionLayout,
            Button btnContinue, TextView countryError, TextInputEditText etAddressOne, TextInputEditText etAddressTwo,
            TextInputEditText etCity, TextInputEditText etCountry, EditText etCountryCode, TextInputEditText etEmail,
            TextInputEditText etName, EditText etPhone, TextInputEditText etPostalCode, ImageButton ibBack, TextView optionalLabel,
            ConstraintLayout rootLayout, NoChangingBackgroundTextInputLayout tilAddress, NoChangingBackgroundTextInputLayout tilCityName,
            TextInputLayout tilCountryCode, NoChangingBackgroundTextInputLayout tilEmail, NoChangingBackgroundTextInputLayout tilName,
            NoChangingBackgroundTextInputLayout tilPostalCode) {
        // Nothing is null-checked, so a view the caller could not find stays null in its field.
        this.rootView = rootView;
        this.addressTwoLabelOptionalLabel = addressTwoLabelOptionalLabel;
        this.bottomCorrectionLayout = bottomCorrectionLayout;
        this.btnContinue = btnContinue;
        this.countryError = countryError;
        this.etAddressOne = etAddressOne;
        this.etAddressTwo = etAddressTwo;
        this.etCity = etCity;
        this.etCountry = etCountry;
        this.etCountryCode = etCountryCode;
        this.etEmail = etEmail;
        this.etName = etName;
        this.etPhone = etPhone;
        this.etPostalCode = etPostalCode;
        this.ibBack = ibBack;
        this.optionalLabel = optionalLabel;
        this.rootLayout = rootLayout;
        this.tilAddress = tilAddress;
        this.tilCityName = tilCityName;
        this.tilCountryCode = tilCountryCode;
        this.tilEmail = tilEmail;
        this.tilName = tilName;
        this.tilPostalCode = tilPostalCode;
    }

    /**
     * Returns rootView, the first constructor argument, not rootLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
