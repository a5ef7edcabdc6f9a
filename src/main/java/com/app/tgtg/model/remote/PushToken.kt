/*
 * Body holding a push token; token stays null when the key is absent.
 */
package com.app.tgtg.model.remote

import kotlinx.serialization.Serializable

@Serializable
data class PushToken(val token: String? = null)
