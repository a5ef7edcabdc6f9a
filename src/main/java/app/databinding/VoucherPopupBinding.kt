package app.databinding

/** The binding under the name the voucher popup imports. */
typealias VoucherPopupBinding = databinding.VoucherPopupBinding
