/*
 * Holds one order screen's state: the current order, an error stream and a list of upsell items,
 * all as LiveData. Each action launches a coroutine in viewModelScope, calls the repository, and
 * writes the result into the order LiveData on success or the error LiveData on failure. Both are
 * merged into mediator, so a single observer sees whichever was written last. Most actions read
 * the current order's id, so an order must be loaded first, usually with fetchOrder. When the
 * model is cleared, the order is released unless its state is ACTIVE or UNREDEEMED.
 */
package com.app.tgtg.activities.orderview

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.order.CancelOrderState
import com.app.tgtg.model.remote.order.OrderState
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties

import event.Resource

import failure.ErrorInfo

import datasource.AbTestingController
import datasource.ItemRepository

import helpers.isNotNullOrEmpty

import network.ApiStatus

import analytics.Analytics
import analytics.AnalyticsEvent

import preferences.AppPreferences

import java.math.BigDecimal

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Every network call goes through the ItemRepository passed in here. No other data source is used.
 */
class OrderViewModel(orderRepository: ItemRepository) : ViewModel() {

    private var repository: ItemRepository = orderRepository

    /**
     * Public and writable. upsellItems copies every value set here, so assigning a new LiveData
     * instance would detach it from upsellItems.
     */
    var sourceItems = MutableLiveData<List<Item>>()
    /**
     * Created lazily on first access. The init block calls getOrder() and so forces creation when
     * the model is built.
     */
    private val orderLiveData: MutableLiveData<Order> by lazy {
        MutableLiveData()
    }

    private val errorLiveData: MutableLiveData<Resource<Throwable>> by lazy {
        MutableLiveData()
    }

    /**
     * Only mirrors sourceItems, which lets the screen observe a MediatorLiveData while
     * getStoresListMatchesUpsell writes to sourceItems.
     */
    val upsellItems: MediatorLiveData<List<Item>> = MediatorLiveData()

    /** Emits each time a call answers, with the order or with the error. */
    val mediator: MediatorLiveData<Any?> = MediatorLiveData()

    /**
     * Returns the shared instance rather than a copy, so values written here reach mediator and
     * any direct observers.
     */
    fun getErrors(): MutableLiveData<Resource<Throwable>> {
        return errorLiveData
    }

    fun getOrder(): MutableLiveData<Order> {
        return orderLiveData
    }

    /**
     * mediator is typed Any?, so its observers must check whether a value is an Order or a
     * Resource.
     */
    init {
        upsellItems.addSource(sourceItems) { upsellItems.value = it }
        mediator.addSource(getOrder()) { mediator.value = it }
        mediator.addSource(getErrors()) { mediator.value = it }
    }


    /**
     * Does nothing when no order is loaded. An order with an empty id posts a bare Throwable and
     * never calls the repository.
     */
    fun redeemOrder() {
        val order = getOrder().value
        if (order != null) {
            if (order.orderId.isNotEmpty()) {
                viewModelScope.launch {
                    repository.let { repo ->
                        val response = repo.redeemOrder(order.orderId)
                        when (response.status) {
                            ApiStatus.SUCCESS -> {
                                // On success the order is replaced by response.data, which may be
                                // null and then clears the shown order.
                                getOrder().value = response.data

                                Analytics.trackEvent(AnalyticsEvent.OTHER_PURCHASE_COLLECTED)
                                Analytics.trackEvent(AnalyticsEvent.CORE_PICKUP_COMPLETED)
                                // The purchase is logged only when the response carries an order
                                // and the user's tracking settings are enabled.
                                response.data?.let { order ->
                                    if (AppPreferences.getTrackingSettings().enabled) {
                                        val braze = Braze.getInstance(Analytics.appContext)
                                        // An empty currency code is sent when the order has no
                                        // price.
                                        val currencyCode = order.priceIncludingTaxes?.currency ?: ""
                                        // Built from the value's string form, so a value of 4.99
                                        // becomes BigDecimal("4.99"). A missing price becomes 0.0.
                                        val orderPrice = BigDecimal(
                                            order.priceIncludingTaxes?.value?.toString() ?: "0.0"
                                        )
                                        // Null unless both the store name and the item id are
                                        // present, in which case the purchase is logged with no
                                        // extra properties.
                                        val brazeProperties =
                                            order.storeName?.let { storeName ->
                                                order.itemId?.let { itemId ->
                                                    BrazeProperties()
                                                        .addProperty("Store_Name", storeName)
                                                        .addProperty("Item_Id", itemId)
                                                }
                                            }

                                        braze.logPurchase(
                                            "Magic Bag",
                                            currencyCode,
                                            orderPrice,
                                            brazeProperties
                                        )
                                    }
                                }
                            }
                            // An ERROR response without an error object posts nothing.
                            ApiStatus.ERROR -> {
                                response.error?.let { error ->
                                    getErrors().value = Resource(error)
                                }
                            }
                            else -> {
                                // currently not supported
                            }
                        }
                    }
                }
            } else {
                getErrors().value = Resource(Throwable())
            }
        }
    }

    /**
     * Unlike the other actions, this does not need a loaded order. cancelOrder uses it to reload
     * the order after every cancel outcome.
     */
    fun fetchOrder(orderId: String) {
        viewModelScope.launch {
            repository.let { repo ->
                val response = repo.loadOrder(orderId)
                when (response.status) {
                    ApiStatus.SUCCESS -> {
                        getOrder().value = response.data
                    }
                    ApiStatus.ERROR -> {
                        response.error?.let { error ->
                            getErrors().value = Resource(error)
                        }
                    }
                    else -> {
                        // currently not supported
                    }
                }
            }
        }
    }

    /**
     * Unlike redeemOrder, there is no empty-id check here; only a missing order skips the call.
     */
    fun setOrderNotCollected() {
        val order = getOrder().value
        if (order != null) {
            viewModelScope.launch {
                repository.let { repo ->
                    val response = repo.setOrderNotCollected(order.orderId)
                    when (response.status) {
                        ApiStatus.SUCCESS -> {
                            getOrder().value = response.data
                        }
                        ApiStatus.ERROR -> {
                            response.error?.let { error ->
                                getErrors().value = Resource(error)
                            }
                        }
                        else -> {
                            // currently not supported
                        }
                    }
                }
            }
        }
    }

    /**
     * Only success updates the order. Errors and a null response leave the order and the error
     * stream unchanged.
     */
    fun refreshOrder() {
        val order = getOrder().value
        if (order != null) {
            viewModelScope.launch {
                repository.let { repo ->
                    val response = repo.refreshOrder(order.orderId)
                    if (response != null) {
                        when (response.status) {
                            ApiStatus.SUCCESS -> {
                                getOrder().value = response.data
                            }
                            ApiStatus.ERROR -> {
                                // currently not supported
                            }
                            else -> {
                                // currently not supported
                            }
                        }
                    }
                }
            }
        }
    }

    /** The parcel order view's name for [refreshOrder]. */
    fun refreshOrderState() = refreshOrder()

    /**
     * Needs a loaded order. A null cancel state from the repository ends the call with no reload
     * and no error.
     */
    fun cancelOrder() {
        val order = getOrder().value
        if (order != null) {
            viewModelScope.launch {
                repository?.let { repo ->
                    repo.cancelOrder(order.orderId)?.let { cancelState ->
                        when (cancelState) {
                            CancelOrderState.SUCCESS -> {
                                // fetchOrder starts its own coroutine, so the reloaded order
                                // arrives after this branch's analytics calls have been made.
                                fetchOrder(order.orderId)
                                // The property is true only when orderType equals "MANUFACTURER"
                                // exactly, and false for null or any other value.
                                Analytics.trackEventWithProperty(
                                    AnalyticsEvent.OTHER_PURCHASE_CANCELLED,
                                    "Manufacturers_Item",
                                    "MANUFACTURER" == order.orderType
                                )

                                Analytics.trackBrazeEvent(
                                    AnalyticsEvent.BRAZE_CORE_PURCHASE_CANCELLED,
                                    mapOf(
                                        "Store_Name" to getOrder().value?.storeNameAndBranch
                                    )
                                )
                            }
                            // Posts an ErrorInfo coded CANCEL_FAILED_DEADLINE_EXCEEDED as well as
                            // reloading, so mediator can emit both the error and the reloaded
                            // order.
                            CancelOrderState.CANCEL_DEADLINE_EXCEEDED -> {
                                fetchOrder(order.orderId)
                                getErrors().value =
                                    Resource(ErrorInfo("CANCEL_FAILED_DEADLINE_EXCEEDED", null, null))
                            }
                            // Same as the deadline case, but the ErrorInfo code is
                            // CANCEL_FAILED_ALREADY_CANCELLED.
                            CancelOrderState.ALREADY_CANCELLED -> {
                                fetchOrder(order.orderId)
                                getErrors().value =
                                    Resource(ErrorInfo("CANCEL_FAILED_ALREADY_CANCELLED", null, null))
                            }
                            else -> {
                                // Every other cancel state posts a bare Throwable. Here the error
                                // is set before the reload starts, not after as in the branches
                                // above.
                                getErrors().value = Resource(Throwable())
                                fetchOrder(order.orderId)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs once, when the model is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        // release the order unless it is still ACTIVE or UNREDEEMED
        val orderLocal = getOrder().value
        // For example, an order in ACTIVE state is kept, while one in any other state is released.
        if (orderLocal != null && (orderLocal.state != OrderState.ACTIVE && orderLocal.state != OrderState.UNREDEEMED)) {
            // fire and forget
            // viewModelScope is already cancelled here, so the release runs outside it.
            GlobalScope.async {
                repository.releaseOrder(orderLocal.orderId)
            }
        }
    }

    /**
     * Fills sourceItems from the matching-items call. What is shown also depends on the
     * "Upsell_On_Order_View" A/B variation.
     */
    fun getStoresListMatchesUpsell(listItemRequest: ListItemRequest) {
        viewModelScope.launch {
            repository.let { repo ->
                val response = repo.listMatchingItems(listItemRequest)
                when (response.status) {
                    ApiStatus.SUCCESS -> {
                        // If the items list is not empty, then show the carousel
                        if (response.data?.items.isNotNullOrEmpty()) {
                            // A/B : Check if the variation is A or B
                            val testValue =
                                AbTestingController.client.getVariation("Upsell_On_Order_View")
                            // Variation A hides the carousel with an empty list even when matches
                            // exist.
                            if (testValue == "A") {
                                sourceItems.value = listOf()
                            } else if (testValue == "B") {
                                // Variation B shows the matches. Any other variation, or none,
                                // leaves sourceItems at its previous value.
                                sourceItems.value = response.data?.items
                            }
                        } else {
                            // A null or empty item list hides the carousel.
                            sourceItems.value = listOf()
                        }
                    }
                    ApiStatus.ERROR -> {
                        // Doesn't show the Carousel
                        if (response.error != null) {
                            // An ERROR response with a null error leaves the current list as it
                            // was.
                            sourceItems.value = listOf()
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
