/*
 * Holds the items a server reply lists.
 */
package com.app.tgtg.model.remote.item.response

import kotlinx.serialization.Serializable

/**
 * A missing items key leaves items null rather than empty.
 */
@Serializable
data class ListItemResponse(val items: List<Item>? = null)
