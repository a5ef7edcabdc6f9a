/*
 * Callback interface through which order list rows report a tapped order.
 */
package app.orderlist

import app.adapters.AdapterCallback
import com.app.tgtg.model.remote.Order

interface ItemClickCallback : AdapterCallback {
    fun onOrderClick(order: Order)
}
