package com.app.tgtg.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The signed-in user. The two opt-ins are read through wantsNewsletter() and
 * wantsPushNotifications() and changed through their setters.
 */
@Serializable
class UserData(
    @SerialName("user_id")
    var userId: String? = null,
    var name: String? = null,
    var email: String? = null,
    @SerialName("phone_number")
    var phoneNumber: String? = null,
    @SerialName("phone_country_code")
    var phoneCountryCode: String? = null,
    @SerialName("is_user_email_verified")
    var isUserEmailVerified: Boolean = false,
    @SerialName("newsletter_opt_in")
    private var newsletterOptIn: Boolean = false,
    @SerialName("push_notifications_opt_in")
    private var pushNotificationsOptIn: Boolean = false
) {
    fun wantsNewsletter(): Boolean = newsletterOptIn

    fun setWantsNewsletter(wants: Boolean) {
        newsletterOptIn = wants
    }

    fun wantsPushNotifications(): Boolean = pushNotificationsOptIn

    fun setWantsPushNotifications(wants: Boolean) {
        pushNotificationsOptIn = wants
    }

    fun toJson(): String = modelJson.encodeToString(serializer(), this)

    companion object {
        /**
         * A new user with no id on every read, so changes to one never reach another.
         */
        val emptyUserData: UserData
            get() = UserData()

        fun fromJson(json: String): UserData = modelJson.decodeFromString(serializer(), json)
    }
}
