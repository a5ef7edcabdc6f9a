package com.app.tgtg.model.remote.hiddenstores.request

import kotlinx.serialization.Serializable

/**
 * code is the unlock code the user typed.
 */
@Serializable
data class UnlockHiddenStoreRequest(val code: String)
