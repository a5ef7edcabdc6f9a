/*
 * Ids of the uploaded support pictures; empty when the response has no file_ids.
 */
package com.app.tgtg.model.remote.support.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SupportPictureUploadResponse(
    @SerialName("file_ids")
    val fileIds: List<String> = emptyList()
)
