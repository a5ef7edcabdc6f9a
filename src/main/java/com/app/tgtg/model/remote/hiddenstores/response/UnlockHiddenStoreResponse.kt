package com.app.tgtg.model.remote.hiddenstores.response

import com.app.tgtg.model.remote.item.StoreInformation
import kotlinx.serialization.Serializable

/**
 * The store the code unlocked; null when the code unlocked nothing.
 */
@Serializable
data class UnlockHiddenStoreResponse(val store: StoreInformation? = null)
