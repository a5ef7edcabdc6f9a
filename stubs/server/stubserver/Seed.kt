package stubserver

import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.UserItemPreferences
import com.app.tgtg.model.remote.UserSettings
import com.app.tgtg.model.remote.feedback.request.UserFeedbackRequest
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.mapService.response.SearchLocationResponse
import com.app.tgtg.model.remote.order.OrderRatingItem
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.user.requests.UserAddress
import kotlinx.serialization.SerialName
import com.app.tgtg.model.remote.user.response.Co2eSavedResponse
import com.app.tgtg.model.remote.user.response.Impact
import com.app.tgtg.model.remote.user.response.MoneySavedResponse
import filter.ItemCategory
import kotlinx.serialization.Serializable

/** The server's state, read from seed.json and changed by the calls it answers. */
@Serializable
class Seed(
    val users: MutableList<UserData> = ArrayList(),
    /** Each user's settings (experiments and flags), by user id; a relative page URL is a path on this server. */
    val userSettings: MutableMap<String, UserSettings> = HashMap(),
    val items: MutableList<Item> = ArrayList(),
    /** Each item's category, by item id (the Browse filters). */
    @SerialName("item_categories")
    val itemCategories: MutableMap<String, ItemCategory> = HashMap(),
    /** Orders by user id, newest first. */
    val orders: MutableMap<String, MutableList<Order>> = HashMap(),
    /** The ratings sent, by order id. */
    val ratings: MutableMap<String, OrderRatingItem> = HashMap(),
    /** The Discover buckets, in feed order. */
    val buckets: MutableList<BucketSeed> = ArrayList(),
    /** App feedback received, oldest first. */
    val feedback: MutableList<UserFeedbackRequest> = ArrayList(),
    /** The payment methods the checkout offers. */
    @SerialName("payment_methods")
    val paymentMethods: MutableList<PaymentMethods> = ArrayList(),
    /** The payment methods each user saved, by user id. */
    @SerialName("saved_payment_methods")
    val savedPaymentMethods: MutableMap<String, MutableList<PaymentMethods>> = HashMap(),
    /** The address each order's confirmation was sent to, by order id. */
    @SerialName("confirmation_emails")
    val confirmationEmails: MutableMap<String, String> = HashMap(),
    /** Numbers the next new order and payment. */
    @SerialName("next_order_number")
    var nextOrderNumber: Int = 401,
    /** Favourite item ids by user id. */
    val favorites: MutableMap<String, MutableList<String>> = HashMap(),
    /** Email logins: pending polls before one is confirmed, and the requests an address may make. */
    var pollsBeforeConfirm: Int = 2,
    var maxEmailAttempts: Int = 3,
    /** Login requests made so far, by address. */
    val emailAttempts: MutableMap<String, Int> = HashMap(),
    /** Impact figures by user id: the totals, money saved per month and CO2e saved. */
    val impact: MutableMap<String, Impact> = HashMap(),
    val moneySaved: MutableMap<String, MoneySavedResponse> = HashMap(),
    val co2eSaved: MutableMap<String, Co2eSavedResponse> = HashMap(),
    /** Hidden stores by unlock code, and the store ids each user has unlocked. */
    val hiddenStores: MutableMap<String, StoreInformation> = HashMap(),
    val unlockedStores: MutableMap<String, MutableList<String>> = HashMap(),
    /** Pictures uploaded for support requests, and the requests (contact us). */
    val supportFiles: MutableList<SupportFile> = ArrayList(),
    val supportCases: MutableList<SupportCase> = ArrayList(),
    /** The places the location search finds, by address. */
    val places: MutableList<SearchLocationResponse.Location> = ArrayList(),
    /** The delivery address of each parcel order, by order id. */
    val orderAddresses: MutableMap<String, UserAddress> = HashMap(),
    /** Each user's recommendation preferences, by user id. */
    @SerialName("item_preferences")
    val itemPreferences: MutableMap<String, UserItemPreferences> = HashMap(),
    /** The address each user's data export was asked for, by user id. */
    val dataExports: MutableMap<String, String> = HashMap(),
) {
    /** The item [itemId], if the server has it. */
    fun item(itemId: String?): Item? = items.firstOrNull { it.information.itemId == itemId }

    /** [item] as [userId] sees it: marked if it is one of the user's favourites. */
    fun markedFavorite(userId: String, item: Item): Item = item.copy(isFavorite = item.information.itemId in favorites[userId].orEmpty())

    /** [userId]'s orders, newest first. */
    fun orders(userId: String): MutableList<Order> = orders.getOrPut(userId) { ArrayList() }

    /** [userId]'s order [orderId]; 404 when the user has none such. */
    fun order(userId: String, orderId: String?): Order = orders(userId).firstOrNull { it.orderId == orderId } ?: throw ServerError(404)
}
