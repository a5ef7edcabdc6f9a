package app.ui

import com.app.tgtg.model.remote.item.response.Item

/** What an item screen offers its buttons. */
class ItemCallbacks {
    interface Listener {
        /** Opens the checkout sheet for [item]; [source] names where the purchase started. */
        fun openCheckout(item: Item, source: String)

        fun openCheckoutWithFlag(item: Item, source: String, openDetails: Boolean)

        fun openDonation(item: Item, source: String)
    }
}
