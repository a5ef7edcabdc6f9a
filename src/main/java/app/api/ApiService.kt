/*
 * Declares the app's remote endpoints as a Retrofit interface. Each method maps one call to a
 * path, and Retrofit generates the implementation at runtime: it serialises any @Body argument and
 * parses the reply into the declared return type. Relative paths resolve against the client's base
 * URL, while the environment list uses an absolute URL. Suspend methods that return a plain body
 * type throw on a non-2xx reply, those returning Response hand back the status instead, and the
 * Single methods send nothing until subscribed. Every @Path uses encoded = true, and all but one
 * endpoint use POST, including plain reads.
 */
package app.api

import com.app.tgtg.model.remote.AbortOrderResponse
import com.app.tgtg.model.remote.AppSettings
import com.app.tgtg.model.remote.CancelOrderResponse
import com.app.tgtg.model.remote.EnvironmentListResult
import com.app.tgtg.model.remote.OrderListMonthlyResult
import com.app.tgtg.model.remote.OrderListResult
import com.app.tgtg.model.remote.PushToken
import com.app.tgtg.model.remote.RedeemResponse
import com.app.tgtg.model.remote.RefreshToken
import com.app.tgtg.model.remote.RefreshTokenResult
import com.app.tgtg.model.remote.StoreLocationListResult
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.UserItemPreferences
import com.app.tgtg.model.remote.UserSettings
import com.app.tgtg.model.remote.discover.request.DiscoverAllBucketsRequest
import com.app.tgtg.model.remote.discover.request.DiscoverSingleBucketRequest
import com.app.tgtg.model.remote.discover.response.DiscoverAllBucketsResponse
import com.app.tgtg.model.remote.discover.response.DiscoverSingleBucketResponse
import com.app.tgtg.model.remote.feedback.request.UserFeedbackRequest
import com.app.tgtg.model.remote.hiddenstores.request.RemoveHiddenStoreRequest
import com.app.tgtg.model.remote.hiddenstores.request.UnlockHiddenStoreRequest
import com.app.tgtg.model.remote.hiddenstores.response.RemoveHiddenStoreResponse
import com.app.tgtg.model.remote.hiddenstores.response.UnlockHiddenStoreResponse
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.requests.BulkFavoriteRequest
import com.app.tgtg.model.remote.item.requests.ConsentScreenEventRequest
import com.app.tgtg.model.remote.item.requests.FavouritePromptItemsRequest
import com.app.tgtg.model.remote.item.requests.GetPriceCalculationsRequest
import com.app.tgtg.model.remote.item.requests.ItemRequest
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.item.requests.SetFavoriteRequest
import com.app.tgtg.model.remote.item.requests.TrackingEventsRequest
import com.app.tgtg.model.remote.item.response.SyleTraItemsResponse
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ListItemResponse
import com.app.tgtg.model.remote.manufacturer.request.ManufacturerConsentRequest
import com.app.tgtg.model.remote.manufacturer.request.ManufacturerItemsRequest
import com.app.tgtg.model.remote.manufacturer.response.ManufacturerItemsResponse
import com.app.tgtg.model.remote.mapService.GeoLocation
import com.app.tgtg.model.remote.mapService.request.LocationRequest
import com.app.tgtg.model.remote.mapService.response.ReverseLookupResponse
import com.app.tgtg.model.remote.mapService.response.SearchLocationResponse
import com.app.tgtg.model.remote.order.AdditionalAuthRequest
import com.app.tgtg.model.remote.order.OrderInfo
import com.app.tgtg.model.remote.order.OrderRatingItem
import com.app.tgtg.model.remote.order.OrderResult
import com.app.tgtg.model.remote.order.request.CancelOrderRequest
import com.app.tgtg.model.remote.order.request.CreateOrderRequest
import com.app.tgtg.model.remote.order.request.CreatePaymentRequest
import com.app.tgtg.model.remote.order.request.ListActiveOrdersRequest
import com.app.tgtg.model.remote.order.request.ListOrdersRequest
import com.app.tgtg.model.remote.order.request.OrderConfirmedEmailRequest
import com.app.tgtg.model.remote.order.request.WouldBuyAgainRequest
import com.app.tgtg.model.remote.order.response.CreateOrderResponse
import com.app.tgtg.model.remote.order.response.PaymentResponse
import com.app.tgtg.model.remote.payment.PriceCalculation
import com.app.tgtg.model.remote.payment.request.DeleteCardRequest
import com.app.tgtg.model.remote.payment.request.PaymentMethodsRequest
import com.app.tgtg.model.remote.payment.response.BiometricsResponse
import com.app.tgtg.model.remote.payment.response.DeleteCardResponse
import com.app.tgtg.model.remote.payment.response.PaymentMethodsResponse
import com.app.tgtg.model.remote.privacy.DeleteUserRequest
import com.app.tgtg.model.remote.privacy.ExportUserRequest
import com.app.tgtg.model.remote.store.requests.StoreRequest
import com.app.tgtg.model.remote.support.request.BusinessSupportRequest
import com.app.tgtg.model.remote.support.request.ConsumerSupportRequest
import com.app.tgtg.model.remote.support.response.ConsumerRefundChoiceRequest
import com.app.tgtg.model.remote.support.response.ConsumerSupportResponse
import com.app.tgtg.model.remote.support.response.SupportPictureUploadResponse
import com.app.tgtg.model.remote.user.requests.AuthByRequestPinRequest
import com.app.tgtg.model.remote.user.requests.AuthByRequestPollingIdRequest
import com.app.tgtg.model.remote.user.requests.AuthByRequestTokenRequest
import com.app.tgtg.model.remote.user.requests.DirectWebToAppLoginRequest
import com.app.tgtg.model.remote.user.requests.EmailAuthenticateRequest
import com.app.tgtg.model.remote.user.requests.EmailChangeRequest
import com.app.tgtg.model.remote.user.requests.LoginByThirdPartyRequest
import com.app.tgtg.model.remote.user.requests.ResendWelcomeEmailRequest
import com.app.tgtg.model.remote.user.requests.SelfOnboardRequest
import com.app.tgtg.model.remote.user.requests.SignUpByEmailRequest
import com.app.tgtg.model.remote.user.requests.SignUpByThirdPartyRequest
import com.app.tgtg.model.remote.user.requests.UserAddress
import com.app.tgtg.model.remote.user.response.Co2eSavedResponse
import com.app.tgtg.model.remote.user.response.EmailAuthenticateResponse
import com.app.tgtg.model.remote.user.response.EmailSignupResponse
import com.app.tgtg.model.remote.user.response.EmailStatusResponse
import com.app.tgtg.model.remote.user.response.Impact
import com.app.tgtg.model.remote.user.response.LoginResponse
import com.app.tgtg.model.remote.user.response.MoneySavedResponse
import com.app.tgtg.model.remote.voucher.request.AddVoucherRequest
import com.app.tgtg.model.remote.voucher.request.VoucherDetailRequest
import com.app.tgtg.model.remote.voucher.request.VoucherFilterRequest
import com.app.tgtg.model.remote.voucher.request.VoucherListRequest
import com.app.tgtg.model.remote.voucher.response.AddVoucherResponse
import com.app.tgtg.model.remote.voucher.response.VoucherDetails
import com.app.tgtg.model.remote.voucher.response.VoucherFilterResponse
import com.app.tgtg.model.remote.voucher.response.VoucherList

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import io.reactivex.rxjava3.core.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface ApiService {
    /**
     * An absolute URL in the annotation replaces the base URL entirely, so this call reaches the
     * same host whichever environment the client uses. It is the only GET here, and it sends no
     * body.
     */
    @GET("https://meta.service.example/env/v1/list.json")
    suspend fun getEnvironmentList(): EnvironmentListResult

    @Headers("withoutAuthorization: true")
    @POST("api/app/v1/app_settings")
    suspend fun getAppSettings(): AppSettings

    //Auth APIs - Authentication
    @POST("api/auth/v3/authByEmail")
    suspend fun authByEmail(@Body data: EmailAuthenticateRequest): EmailAuthenticateResponse

    /**
     * Returns the parsed body directly, so a non-2xx reply surfaces as an HttpException thrown
     * from the suspend call rather than as a value.
     */
    @POST("api/auth/v3/authByRequestPin")
    suspend fun authByRequestPin(@Body data: AuthByRequestPinRequest): LoginResponse

    /**
     * Unlike the other auth calls, this one wraps the reply in Response. A non-2xx reply therefore
     * returns normally, with code() showing the status, errorBody() holding the payload and body()
     * null. Only network or conversion failures throw.
     */
    @POST("api/auth/v3/authByRequestPollingId")
    suspend fun authByRequestPollingId(@Body data: AuthByRequestPollingIdRequest): Response<LoginResponse>

    /**
     * Same LoginResponse type as the PIN and third-party logins, but it takes a token request body
     * instead.
     */
    @POST("api/auth/v3/authByRequestToken")
    suspend fun authByRequestToken(@Body data: AuthByRequestTokenRequest): LoginResponse

    @POST("api/auth/v3/loginByDirectWebToAppLoginToken")
    suspend fun loginByDirectWebToAppToken(@Body data: DirectWebToAppLoginRequest): LoginResponse

    @POST("api/auth/v3/loginByThirdParty")
    suspend fun loginByThirdParty(@Body data: LoginByThirdPartyRequest): LoginResponse

    /**
     * Returns EmailSignupResponse, unlike signUpByThirdParty, which parses a LoginResponse from
     * its reply.
     */
    @POST("api/auth/v3/signUpByEmail")
    suspend fun signUpByEmail(@Body data: SignUpByEmailRequest): EmailSignupResponse

    //Auth APIs - Token
    @POST("api/auth/v3/token/refresh")
    fun refreshTokenRx(@Body refreshToken: RefreshToken): Single<Response<RefreshTokenResult>>

    /**
     * Same endpoint as refreshTokenRx, but as a suspend call. Both wrap the reply in Response, so
     * a rejected refresh comes back as a value with a non-2xx code. In the Single form, the Single
     * errors only on network or conversion failure and sends the request only when subscribed.
     */
    @POST("api/auth/v3/token/refresh")
    suspend fun refreshToken(@Body refreshToken: RefreshToken): Response<RefreshTokenResult>

    //User APIs
    @POST("api/user/v1/confirmEmail/{token}")
    suspend fun confirmEmail(@Path(value = "token", encoded = true) token: String): Response<ResponseBody>

    /**
     * Lives under the auth path although it sits among the user calls. Like loginByThirdParty, it
     * parses a LoginResponse.
     */
    @POST("api/auth/v3/signUpByThirdParty")
    suspend fun signUpByThirdParty(@Body date: SignUpByThirdPartyRequest): LoginResponse

    /**
     * With no declared return type, the suspend call returns Unit: the reply body is discarded,
     * but a non-2xx status still throws.
     */
    @POST("api/auth/v3/logout")
    suspend fun logout()

    /**
     * Returns the raw ResponseBody, so no converter runs and the caller gets the bytes exactly as
     * sent; a non-2xx reply still throws.
     */
    @POST("api/user/v1/resendWelcomeEmail")
    suspend fun resendWelcomeEmail(@Body resendWelcomeEmailRequest: ResendWelcomeEmailRequest): ResponseBody

    @POST("api/user/v1/emailChangeRequest")
    suspend fun requestEmailChange(@Body new_email: EmailChangeRequest): ResponseBody

    /**
     * Posts a UserData and parses a UserData from the reply. The returned object is a separate
     * instance built from the server's answer, not the argument passed in.
     */
    @POST("api/user/v1/update")
    suspend fun updateUserData(@Body data: UserData): UserData

    @POST("api/user/v1/")
    suspend fun getUserData(): UserData

    /**
     * No body is declared, so this read is also sent as a POST with an empty request body.
     */
    @POST("api/user/v1/getEmailStatus")
    suspend fun getEmailStatus(): EmailStatusResponse

    @POST("api/selfonboarding/v1/selfonboard")
    suspend fun selfOnboard(@Body selfOnboardRequest: SelfOnboardRequest): ResponseBody

    /**
     * Location api
     */
    @POST("api/location/v1/search")
    suspend fun searchLocation(@Body locationRequest: LocationRequest): SearchLocationResponse

    /**
     * Get CO2e/ Money saved APIs
     */
    @POST("api/impact/v1/{USER_ID}/telvaRex")
    suspend fun getTelvaRex(@Path(value = "USER_ID", encoded = true) userId: String): MoneySavedResponse

    @POST("api/impact/v1/{userId}/dranoNia")
    suspend fun getDranoNia(@Path(value = "userId", encoded = true) userId: String): Co2eSavedResponse

    /**
     * Map service
     */
    @POST("api/location/v1/lookup")
    fun reverseLookup(@Body location: GeoLocation): Single<ReverseLookupResponse>

    //Gdpr -- General data protection regulation
    @POST("api/gdpr/v1/{userId}/exportUserData")
    suspend fun exportUserData(@Path(value = "userId", encoded = true) userId: String, @Body data: ExportUserRequest): ResponseBody

    /**
     * Because encoded = true, the user ID goes into the URL unescaped. A value containing a slash
     * or question mark would change the path or start a query string.
     */
    @POST("api/gdpr/v1/{userId}/deleteUser")
    suspend fun deleteUser(@Path(value = "userId", encoded = true) userId: String, @Body data: DeleteUserRequest): ResponseBody

    //Payment Methods
    @POST("api/paymentMethod/v1/")
    suspend fun listPaymentMethods(@Body data: PaymentMethodsRequest): PaymentMethodsResponse

    /**
     * Sends the same PaymentMethodsRequest body as listPaymentMethods but addresses one item by ID
     * in the path; both parse a PaymentMethodsResponse.
     */
    @POST("api/paymentMethod/v1/item/{itemId}")
    suspend fun getPaymentMethodsForItem(
        @Path(value = "itemId", encoded = true) itemId: String,
        @Body data: PaymentMethodsRequest,
    ): PaymentMethodsResponse

    /**
     * Deletion is a POST with the card described in the body, not an HTTP DELETE on a card path.
     */
    @POST("api/paymentMethod/v1/savedpaymentmethod/delete")
    suspend fun deleteSavedCard(@Body deleteCardRequest: DeleteCardRequest): DeleteCardResponse

    /**
     * Store APIs
     */
    @POST("api/store/v4/{storeId}")
    suspend fun getStore(@Path(value = "storeId", encoded = true) storeId: String, @Body request: StoreRequest): StoreInformation

    /**
     * Voucher APIs
     */
    @POST("api/voucher/v3/")
    suspend fun listVouchers(@Body request: VoucherListRequest): VoucherList

    /**
     * Retrofit substitutes voucherId into the template as given. For example, a voucherId of 42
     * yields api/voucher/v3/42 relative to the base URL, with the detail request as the body.
     */
    @POST("api/voucher/v3/{voucherId}")
    suspend fun getVoucherDetails(
        @Path(value = "voucherId", encoded = true) voucherId: String,
        @Body request: VoucherDetailRequest,
    ): VoucherDetails

    @POST("api/voucher/v3/add")
    suspend fun addVoucher(@Body request: AddVoucherRequest): AddVoucherResponse

    /**
     * Combines a path ID with a body, so both the voucher ID and the VoucherFilterRequest must be
     * supplied for each call.
     */
    @POST("api/voucher/v3/{voucherId}/storeFilterList")
    suspend fun filterVoucherStores(
        @Path(value = "voucherId", encoded = true) voucherId: String,
        @Body request: VoucherFilterRequest,
    ): VoucherFilterResponse

    /**
     * Order API
     */
    @POST("api/order/v6/active")
    suspend fun listActiveOrders(@Body request: ListActiveOrdersRequest): OrderListResult

    /**
     * Takes the same ListOrdersRequest as listInactiveOrders but parses an OrderListMonthlyResult,
     * so the two replies differ in shape although the request type is shared.
     */
    @POST("api/order/v6/")
    suspend fun listOrders(@Body request: ListOrdersRequest): OrderListMonthlyResult

    @POST("api/order/v6/inactive")
    suspend fun listInactiveOrders(@Body request: ListOrdersRequest): OrderListResult

    @POST("api/order/v6/{orderId}/cancel")
    suspend fun cancelOrder(
        @Path(value = "orderId", encoded = true) orderId: String,
        @Body cancelOrderRequest: CancelOrderRequest,
    ): CancelOrderResponse

    /**
     * Sends the same CancelOrderRequest body as cancelOrder but parses an AbortOrderResponse
     * instead of a CancelOrderResponse.
     */
    @POST("api/order/v6/{orderId}/abort")
    suspend fun abortOrder(
        @Path(value = "orderId", encoded = true) orderId: String,
        @Body cancelOrderRequest: CancelOrderRequest,
    ): AbortOrderResponse

    /**
     * The path carries an item ID, while the calls below that take {orderId} expect an order ID.
     */
    @POST("api/order/v6/create/{itemId}")
    suspend fun createOrder(
        @Path(value = "itemId", encoded = true) itemId: String,
        @Body createOrder: CreateOrderRequest,
    ): CreateOrderResponse

    /**
     * No body is declared, so an empty body is posted. The reply parses as OrderResult, while the
     * /status call below parses the same order's reply as OrderInfo.
     */
    @POST("api/order/v6/{orderId}")
    suspend fun getOrder(@Path(value = "orderId", encoded = true) orderId: String): OrderResult

    @POST("api/order/v6/{orderId}/status")
    suspend fun getOrderStatus(@Path(value = "orderId", encoded = true) orderId: String): OrderInfo

    /**
     * The Response wrapper lets the caller read the status of a rating post without catching an
     * exception; a non-2xx reply leaves body() null.
     */
    @POST("api/order/v6/{orderId}/rate")
    suspend fun rateOrder(@Path(value = "orderId", encoded = true) orderId: String, @Body orderRating: OrderRatingItem): Response<ResponseBody>

    @POST("api/order/v6/{orderId}/markNotCollected")
    suspend fun markOrderNotCollected(@Path(value = "orderId", encoded = true) orderId: String): ResponseBody

    /**
     * Posts the would-buy-again answer in the body alongside the order ID, and returns the raw
     * reply body without conversion.
     */
    @POST("api/order/v6/{orderId}/wouldBuyAgain")
    suspend fun markWouldBuyAgain(
        @Path(value = "orderId", encoded = true) orderId: String,
        @Body wouldBuyAgainRequest: WouldBuyAgainRequest,
    ): ResponseBody

    /**
     * The order's address is sent as a UserAddress body; the reply is returned as raw bytes.
     */
    @POST("api/order/v6/{orderId}/setAddress")
    suspend fun setOrderAddress(
        @Path(value = "orderId", encoded = true) orderId: String,
        @Body userAddress: UserAddress,
    ): ResponseBody

    @POST("api/order/v6/{orderId}/redeem")
    suspend fun redeemOrder(@Path(value = "orderId", encoded = true) orderId: String): RedeemResponse

    /**
     * Payment APIs
     */
    @POST("api/order/v6/{orderId}/pay")
    suspend fun payOrder(
        @Path(value = "orderId", encoded = true) orderId: String,
        @Body createPayment: CreatePaymentRequest,
    ): PaymentResponse

    /**
     * Targets a payment by its own ID under api/payment/v3, not the order path used by payOrder.
     * It parses the same PaymentResponse type as payOrder and getPayment.
     */
    @POST("api/payment/v3/{paymentId}/additionalAuthorization")
    suspend fun additionalPaymentAuthorization(
        @Path(value = "paymentId", encoded = true) paymentId: String,
        @Body extraAuth: AdditionalAuthRequest,
    ): PaymentResponse

    /**
     * A read sent as POST with no body. The ID goes into the path unescaped because encoded =
     * true.
     */
    @POST("api/payment/v3/{paymentId}")
    suspend fun getPayment(
        @Path(value = "paymentId", encoded = true) paymentId: String,
    ): PaymentResponse

    @POST("api/payment/v3/{paymentId}/biometrics")
    suspend fun getPaymentBiometrics(@Path(value = "paymentId", encoded = true) paymentId: String): BiometricsResponse

    /**
     * Map APIs
     */
    @POST("api/map/v1/listAllBusinessLocationPicker")
    suspend fun listBusinessLocations(): StoreLocationListResult

    /**
     * User data APIs
     */
    @POST("api/app/v1/user_settings")
    suspend fun getUserSettings(): UserSettings

    /**
     * Posts the preferences and parses a UserItemPreferences from the reply, the same type that
     * getUserItemPreferences returns.
     */
    @POST("api/itempreferences/v1/{userId}/update")
    suspend fun updateUserItemPreferences(
        @Path(value = "userId", encoded = true) userId: String,
        @Body data: UserItemPreferences,
    ): UserItemPreferences

    /**
     * The trailing slash after the user ID is part of the template, so the request path ends with
     * a slash.
     */
    @POST("api/itempreferences/v1/{userId}/")
    suspend fun getUserItemPreferences(@Path(value = "userId", encoded = true) userId: String): UserItemPreferences

    /**
     * Sits under the item v7 path like setItemFavorite, but takes a BulkFavoriteRequest body
     * instead of an item ID in the path.
     */
    @POST("api/item/v7/addBulkFavorites")
    suspend fun addBulkFavorites(@Body data: BulkFavoriteRequest): ResponseBody

    /**
     * Notification APIs
     */
    @POST("api/app/v1/savePushToken")
    suspend fun savePushToken(@Body pushToken: PushToken): Response<ResponseBody>

    /**
     * Order confirmation APIs
     */
    @POST("api/order/v6/{receiptId}/sendOrderConfirmedEmail")
    suspend fun sendOrderConfirmedEmail(@Path(value = "receiptId", encoded = true) receiptId: String, @Body data: OrderConfirmedEmailRequest): ResponseBody

    /**
     * Item APIs
     */
    @POST("api/item/v7/{itemId}/getPriceCalculations")
    suspend fun getPriceCalculations(@Path(value = "itemId", encoded = true) itemId: String, @Body request: GetPriceCalculationsRequest): Response<List<PriceCalculation>>

    /**
     * Posts the list request and parses a ListItemResponse; the item-by-ID call below uses the
     * same v7 prefix.
     */
    @POST("api/item/v7/")
    suspend fun listItems(@Body request: ListItemRequest): ListItemResponse

    /**
     * Returns a single Item parsed from the reply. A non-2xx reply throws, since the result is not
     * wrapped in Response.
     */
    @POST("api/item/v7/{itemId}")
    suspend fun getItem(
        @Path(value = "itemId", encoded = true) itemId: String,
        @Body request: ItemRequest,
    ): Item

    /**
     * Takes a request body only; the manufacturer items are not addressed by any path ID.
     */
    @POST("api/manufactureritem/v1/")
    suspend fun getManufacturerItems(@Body data: ManufacturerItemsRequest): ManufacturerItemsResponse

    /**
     * Posts to the user terms path, although its body is a ManufacturerConsentRequest.
     */
    @POST("api/user/v1/terms/approve")
    suspend fun approveManufacturerTerms(@Body data: ManufacturerConsentRequest): ResponseBody

    /**
     * Combines the item ID in the path with a SetFavoriteRequest body and returns the raw reply
     * without conversion.
     */
    @POST("api/item/v7/{itemId}/setFavorite")
    suspend fun setItemFavorite(
        @Path(value = "itemId", encoded = true) itemId: String,
        @Body data: SetFavoriteRequest,
    ): ResponseBody

    /**
     * The reply is parsed as SyleTraItemsResponse, not ListItemResponse.
     */
    @POST("api/item/v7/getRandomisedLocationRecommendedItems")
    suspend fun getRecommendedSyleTraItems(@Body data: FavouritePromptItemsRequest): SyleTraItemsResponse

    /**
     * Discover APIs
     */
    @POST("api/discover/v1/")
    suspend fun discoverAllBuckets(@Body data: DiscoverAllBucketsRequest): DiscoverAllBucketsResponse

    /**
     * Uses the bucket sub-path and a single-bucket request, where discoverAllBuckets posts to the
     * root of the discover path.
     */
    @POST("api/discover/v1/bucket")
    suspend fun discoverSingleBucket(@Body data: DiscoverSingleBucketRequest): DiscoverSingleBucketResponse

    /*
    * Hidden Stores API
    * */
    @POST("api/hiddenstore/v2/unlock")
    fun unlockHiddenStoreRx(@Body request: UnlockHiddenStoreRequest): Single<UnlockHiddenStoreResponse>

    /**
     * This is suspending, unlike unlockHiddenStoreRx, which returns Single for the same API group.
     */
    @POST("api/hiddenstore/v2/remove")
    suspend fun removeHiddenStore(@Body request: RemoveHiddenStoreRequest): RemoveHiddenStoreResponse

    /*
     * App Analytics/ Tracking APIs
     */
    @POST("api/tracking/v1/events")
    suspend fun sendTrackingEvents(@Body request: TrackingEventsRequest): ResponseBody

    @POST("api/tracking/v1/anonymousEvents")
    @Headers("withoutAuthorization: true")
    suspend fun sendAnonymousTrackingEvents(@Body request: ConsentScreenEventRequest): ResponseBody

    /*
     * Share feedback
     */
    @POST("api/userfeedback/v1/sendFeedback")
    suspend fun sendUserFeedback(@Body userFeedbackRequest: UserFeedbackRequest): ResponseBody

    /*
     * User Impact
     */
    @POST("api/impact/v1/{mobile_user_id}")
    suspend fun getImpact(@Path(value = "mobile_user_id", encoded = true) userId: String): Impact

    /*
    * Support APIs
    * */
    @POST("api/support/v2/consumer/")
    suspend fun submitConsumerSupport(@Body request: ConsumerSupportRequest): ConsumerSupportResponse

    /**
     * The business call uses support v1, while the consumer and refund-choice calls use v2.
     */
    @POST("api/support/v1/business/")
    suspend fun submitBusinessSupport(@Body request: BusinessSupportRequest): ResponseBody

    /**
     * The refund choice is posted to the v2 consumer refund path and returned as raw bytes.
     */
    @POST("api/support/v2/consumer/refund/choice")
    suspend fun submitRefundChoice(@Body request: ConsumerRefundChoiceRequest): ResponseBody

    @Multipart
    @POST("api/support/v2/uploading/files")
    suspend fun uploadSupportPictures(
        @Part imageFile: List<MultipartBody.Part>
    ): SupportPictureUploadResponse
}
