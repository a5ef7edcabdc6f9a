package stubserver

import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.feedback.request.UserFeedbackRequest
import com.app.tgtg.model.remote.item.response.Item
import kotlinx.serialization.Serializable

/** The server's state, read from seed.json and changed by the calls it answers. */
@Serializable
class Seed(
    val users: MutableList<UserData> = ArrayList(),
    val items: MutableList<Item> = ArrayList(),
    /** Orders by user id, newest first. */
    val orders: MutableMap<String, MutableList<Order>> = HashMap(),
    /** The Discover buckets, in feed order. */
    val buckets: MutableList<BucketSeed> = ArrayList(),
    /** App feedback received, oldest first. */
    val feedback: MutableList<UserFeedbackRequest> = ArrayList(),
)
