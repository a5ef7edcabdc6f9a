package paymentmethods

/** A row of the payment details lists, as a card removal takes it out (DispatchingObserver 8). */
interface PaymentMethodRow
