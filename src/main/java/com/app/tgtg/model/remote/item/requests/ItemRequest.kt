/*
 * Request body holding only the user id, which stays null until setUserId is called.
 */
package com.app.tgtg.model.remote.item.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Built as ItemRequest().setUserId(id).
 */
@Serializable
class ItemRequest(
    @SerialName("user_id")
    private var userId: String? = null
) {
    /**
     * This changes the instance it is called on, so an ItemRequest that is shared carries
     * whichever id was set last.
     */
    fun setUserId(userId: String): ItemRequest {
        this.userId = userId
        return this
    }
}
