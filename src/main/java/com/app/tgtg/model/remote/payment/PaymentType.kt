package com.app.tgtg.model.remote.payment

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
    VOUCHER
}
