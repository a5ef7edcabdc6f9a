/*
 * Holds the allergens_url JSON value, null when the key is absent.
 */
package com.app.tgtg.model.remote.item.response

import kotlinx.serialization.Serializable

@Serializable
data class AllergensURLResponse(val allergens_url: String? = null)
