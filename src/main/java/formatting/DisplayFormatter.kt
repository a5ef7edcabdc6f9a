package formatting

import com.app.tgtg.model.remote.payment.Price
import java.text.NumberFormat
import java.util.Currency

/** Prices and distances as the item cards show them. */
object DisplayFormatter {
    /** [price] in its currency with its own decimals (€4.50), or up to [decimals] if more; "" without a price. */
    @JvmStatic
    fun formatPrice(price: Price?, decimals: Int): String {
        price ?: return ""
        val format = NumberFormat.getCurrencyInstance()
        price.currency?.let { runCatching { format.currency = Currency.getInstance(it) } }
        format.minimumFractionDigits = price.decimals
        format.maximumFractionDigits = maxOf(decimals, price.decimals)
        return format.format(price.value)
    }

    /** [meters] as "350 m", or "1.2 km" from 1 km on. */
    @JvmStatic
    fun formatDistance(meters: Double): String =
        if (meters < 1000) "${meters.toInt()} m" else "%.1f km".format(meters / 1000)
}
