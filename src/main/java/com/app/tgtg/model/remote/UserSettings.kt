/*
 * Holds the per-user settings the server sends and turns them into JSON text and back through
 * modelJson, so they can be stored as one string. The business flag is private and read only
 * through isBusiness().
 */
package com.app.tgtg.model.remote

import com.app.tgtg.model.remote.item.LatLngInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Per-user settings from the server. The property order is part of the class: the browse map reads
 * the map-bounds corners as component13() (south-west) and component14() (north-east).
 */
@Serializable
data class UserSettings(
    @SerialName("panic_message")
    val panicMessage: String? = null,
    @SerialName("is_user_email_verified")
    val isUserEmailVerified: Boolean? = null,
    @SerialName("has_active_email_change_request")
    val hasActiveEmailChangeRequest: Boolean? = null,
    @SerialName("show_manufacturer_items")
    val showManufacturerItems: Boolean = false,
    @SerialName("phone_country_code_suggestion")
    val phoneCountryCodeSuggestion: String? = null,
    @SerialName("has_expired_payment_methods")
    val hasExpiredPaymentMethods: Boolean = false,
    @SerialName("blog_url")
    val blogUrl: String = "",
    @SerialName("manufacturer_terms_url")
    val manufacturerTermsUrl: String? = null,
    @SerialName("instagram_url")
    val instagramUrl: String? = null,
    @SerialName("is_business")
    private val business: Boolean = false,
    @SerialName("feature_experiments")
    val featureExperiments: List<FeatureExperiment> = emptyList(),
    @SerialName("country_iso_code")
    val countryIsoCode: String? = null,
    @SerialName("map_bounds_south_west")
    val mapBoundsSouthWest: LatLngInfo? = null,
    @SerialName("map_bounds_north_east")
    val mapBoundsNorthEast: LatLngInfo? = null
) {
    /**
     * The private business property keeps its serial name is_business, and this accessor is the
     * only read of it.
     */
    fun isBusiness(): Boolean = business

    /**
     * modelJson keeps the library's default of leaving out properties equal to their defaults, so
     * those keys are absent here and are restored from the defaults in fromJson.
     */
    fun toJson(): String = modelJson.encodeToString(serializer(), this)

    /**
     * The variant of one experiment this user is in.
     */
    @Serializable
    data class FeatureExperiment(val name: String? = null, val variant: String? = null)

    companion object {
        // A toJson string decodes back to an equal UserSettings, since absent keys fall back to
        // the same defaults.
        fun fromJson(json: String): UserSettings = modelJson.decodeFromString(serializer(), json)
    }
}
