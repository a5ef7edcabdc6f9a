package app.userdata

/** Told when the user's setting to show parcel (manufacturer) items changes. */
fun interface ManufacturerListener {
    fun onShowManufacturerItemsChanged(show: Boolean)
}
