package stubserver

import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.order.OrderRatingItem
import kotlinx.serialization.Serializable

/** The server's state, read from seed.json and changed by the calls it answers. */
@Serializable
class Seed(
    val users: MutableList<UserData> = ArrayList(),
    val items: MutableList<Item> = ArrayList(),
    /** Orders by user id, newest first. */
    val orders: MutableMap<String, MutableList<Order>> = HashMap(),
    /** The ratings sent, by order id. */
    val ratings: MutableMap<String, OrderRatingItem> = HashMap(),
)
