package repositories

import app.api.ApiService
import com.app.tgtg.model.remote.support.request.ConsumerSupportRequest
import com.app.tgtg.model.remote.support.response.ConsumerSupportResponse
import com.app.tgtg.model.remote.support.response.SupportPictureUploadResponse
import okhttp3.MultipartBody

/** Reaches the backend for the screens that use it. */
class AutoRefundRepository(private val api: ApiService) {

    /** Uploads support pictures; the answer holds the ids a support request refers to. */
    suspend fun uploadSupportPictures(parts: List<MultipartBody.Part>): SupportPictureUploadResponse =
        api.uploadSupportPictures(parts)

    suspend fun submitConsumerSupport(request: ConsumerSupportRequest): ConsumerSupportResponse =
        api.submitConsumerSupport(request)
}
