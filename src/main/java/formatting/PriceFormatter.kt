package formatting

import java.text.NumberFormat

/** Money amounts in the user's locale currency. */
object PriceFormatter {
    /** [value] with at most [decimals] fraction digits, e.g. "$12.5". */
    @JvmStatic
    fun formatPrice(value: Double, decimals: Int): String =
        NumberFormat.getCurrencyInstance().apply {
            minimumFractionDigits = 0
            maximumFractionDigits = decimals
        }.format(value)

    /** [price] in its own currency, as the item cards show it. */
    @JvmStatic
    fun format(price: com.app.tgtg.model.remote.payment.Price?): String = DisplayFormatter.formatPrice(price, 2)
}
