package app.helpers

/** Runs one payment for the payment view model. */
class PaymentProcessor
