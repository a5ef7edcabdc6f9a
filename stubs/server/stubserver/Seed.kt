package stubserver

import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.payment.PaymentMethods
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The server's state, read from seed.json and changed by the calls it answers. */
@Serializable
class Seed(
    val users: MutableList<UserData> = ArrayList(),
    val items: MutableList<Item> = ArrayList(),
    /** Orders by user id, newest first. */
    val orders: MutableMap<String, MutableList<Order>> = HashMap(),
    /** The payment methods the checkout offers. */
    @SerialName("payment_methods")
    val paymentMethods: MutableList<PaymentMethods> = ArrayList(),
    /** The address each order's confirmation was sent to, by order id. */
    @SerialName("confirmation_emails")
    val confirmationEmails: MutableMap<String, String> = HashMap(),
    /** Numbers the next new order and payment. */
    @SerialName("next_order_number")
    var nextOrderNumber: Int = 401,
)
