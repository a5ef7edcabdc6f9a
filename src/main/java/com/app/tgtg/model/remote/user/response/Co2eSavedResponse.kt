/*
 * Decodes the user's CO2e savings figures; every field has a default, so a response missing any of
 * its keys still decodes.
 */
package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The CO2e the user saved, with everyday equivalents. A total of 0 means there is nothing to show.
 */
@Serializable
data class Co2eSavedResponse(
    @SerialName("drano_nia_value")
    val dranoNiaValue: Int = 0,
    @SerialName("saved_electricity")
    val savedElectricity: Equivalent? = null,
    @SerialName("saved_smart_phone_charges")
    val savedSmartPhoneCharges: Equivalent? = null,
    @SerialName("saved_cups_of_coffee")
    val savedCupsOfCoffee: Equivalent? = null,
    @SerialName("saved_hot_shower")
    val savedHotShower: Duration? = null
) {
    /**
     * One equivalent amount as a decimal, 0.0 when the server leaves value out.
     */
    @Serializable
    data class Equivalent(val value: Double = 0.0)

    /**
     * A shower time split into whole hours and minutes, e.g. value_hour 1 and value_minute 30 for
     * ninety minutes.
     */
    @Serializable
    data class Duration(
        @SerialName("value_hour")
        val valueHour: Int = 0,
        @SerialName("value_minute")
        val valueMinute: Int = 0
    )
}
