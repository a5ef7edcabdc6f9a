package app.databinding

/** The binding under the name the reservation alert row imports. */
typealias ItemReservationAlertBinding = databinding.ItemReservationAlertViewLayoutBinding
