/*
 * Where a store is: an address that holds only the pickup country, plus its coordinates. A missing
 * address gives an Address with a default Country, while a missing location stays null.
 */
package com.app.tgtg.model.remote.item

import android.os.Parcelable
import com.app.tgtg.model.remote.Country
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class StoreLocation(
    val address: Address = Address(),
    val location: LatLngInfo? = null
) : Parcelable {
    @Parcelize
    @Serializable
    data class Address(
        @SerialName("country")
        val pickupCountry: Country = Country()
    ) : Parcelable
}
