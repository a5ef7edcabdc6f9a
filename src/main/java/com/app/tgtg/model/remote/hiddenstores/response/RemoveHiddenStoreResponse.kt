/*
 * Reply to a hidden-store removal; a missing success key reads as false.
 */
package com.app.tgtg.model.remote.hiddenstores.response

import kotlinx.serialization.Serializable

@Serializable
data class RemoveHiddenStoreResponse(val success: Boolean = false)
