package postpurchase

/** What the post-purchase screen reports back. */
interface PostPurchasePresenter {
    /** The user closed the parcel offer shown after the purchase. */
    fun onManufacturerLayoutHidden()
}
