/*
 * Lists the payment types the app knows and maps each one to the icon and the title resource its
 * screens show. Both mappings are exhaustive when expressions over the enum, so a new constant
 * needs a branch in each or the build fails.
 */
package com.app.tgtg.model.remote.payment

import com.app.tgtg.R

enum class PaymentType {
    CREDITCARD,
    PAYPAL,
    IDEAL,
    BCMCMOBILE,
    BCMCCARD,
    VIPPS,
    VENMO,
    MBWAY,
    TWINT,
    BLIK,
    VOUCHER;

    /** The method's icon, as the row of accepted payment types shows it. */
    val iconResId: Int
        get() = when (this) {
            PAYPAL -> R.drawable.paypal_btn_icon
            IDEAL -> R.drawable.ideal_btn_icon
            BCMCMOBILE -> R.drawable.bank_contact_btn_icon
            BCMCCARD -> R.drawable.bancontact_card_btn_icon
            VIPPS -> R.drawable.vipps_btn_icon
            VENMO -> R.drawable.venmo_btn_icon
            MBWAY -> R.drawable.mbway_btn_icon
            TWINT -> R.drawable.twint_btn_icon
            BLIK -> R.drawable.blik_btn_icon
            // CREDITCARD and VOUCHER share the generic card outline, so a voucher shows the same
            // icon as a card.
            CREDITCARD, VOUCHER -> R.drawable.card_outline
        }

    /** The method's name, as the payment form's title shows it. */
    val titleResId: Int
        get() = when (this) {
            PAYPAL -> R.string.payment_type_title_paypal
            IDEAL -> R.string.payment_type_title_ideal
            BCMCMOBILE -> R.string.payment_type_title_bcmc_mobile
            BCMCCARD -> R.string.payment_type_title_bcmc_card
            VIPPS -> R.string.payment_type_title_vipps
            VENMO -> R.string.payment_type_title_venmo
            MBWAY -> R.string.payment_type_title_mbway
            TWINT -> R.string.payment_type_title_twint
            BLIK -> R.string.payment_type_title_blik
            // CREDITCARD and VOUCHER share one title too, the card title.
            CREDITCARD, VOUCHER -> R.string.payment_type_title_card
        }
}
