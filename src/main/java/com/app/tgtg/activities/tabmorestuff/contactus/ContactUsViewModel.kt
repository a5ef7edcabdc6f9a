/*
 * Holds a contact form's state and prepares the data it sends. getReceipts merges active orders
 * with order history into one list, and syncUserData returns the refreshed user or the cached one
 * if the refresh throws. prepareMultipartParts reads each chosen file URI into memory, checks its
 * sniffed image type and the combined size, and wraps each file as a multipart part. The plain
 * fields keep the form's selections between calls.
 */
package com.app.tgtg.activities.tabmorestuff.contactus

import analytics.Analytics
import android.app.Activity
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.OrderListResult
import com.app.tgtg.model.remote.UserData
import contactdata.ContactUsEntryData
import contactdata.ContactUsTopic
import contactdata.ContactUsUser
import app.orders.OrderHistoryRepository
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import repositories.AutoRefundRepository
import repositories.OrderRepository
import app.userdata.UserDataManager
import utils.CollectionHelper
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.net.URLConnection

class ContactUsViewModel(
    var savedStateHandle: SavedStateHandle,
    val orderRepository: OrderHistoryRepository,
    val contactUsRepository: AutoRefundRepository,
    val userDataStore: UserDataManager,
    val userRepository: OrderRepository
) : ViewModel() {

    val analytics = Analytics

    var isSubmitting = false
    var isFirstLoad = true
    var selectedTopic: ContactUsTopic? = null
    var currentUser: ContactUsUser? = null
    var selectedOrder: Order? = null
    var isOrderRequired = false
    var isOrderSelected = false
    val selectedFiles: ArrayList<Uri> = ArrayList()

    /**
     * Returns the value saved under the "entryData" key, or null when nothing is stored there.
     */
    fun getEntryData(): ContactUsEntryData? = savedStateHandle["entryData"]

    /**
     * Active orders come first, then history orders; each source is added only when
     * CollectionHelper.hasItems accepts it, so the result may be empty.
     */
    suspend fun getReceipts(): List<Order> {
        val ordersResponse = orderRepository.fetchActiveOrders()
        val missingReceiptsResponse: OrderListResult? = orderRepository.fetchOrderHistory()

        val missingReceipts = missingReceiptsResponse?.orderList

        return ArrayList<Order>().apply {
            if (CollectionHelper.hasItems(ordersResponse)) {
                addAll(ordersResponse)
            }
            if (CollectionHelper.hasItems(missingReceipts)) {
                addAll(missingReceipts!!)
            }
        }
    }

    fun getUserData(): UserData {
        return userDataStore.currentUser
    }

    suspend fun syncUserData(): UserData {
        // Falls back to the cached user when the sync fails
        return try {
            userRepository.updateUser(UserDataManager.instance.currentUser)
        } catch (e: Throwable) {
            UserDataManager.instance.currentUser
        }
    }

    @Throws(FileNotFoundException::class)
    fun prepareMultipartParts(activity: Activity, files: List<Uri>): List<MultipartBody.Part> {
        val list = mutableListOf<MultipartBody.Part>()
        var totalSize = 0L
        for ((index, file) in files.withIndex()) {
            val inputStream = activity.contentResolver.openInputStream(file)!!
            // The whole file is buffered in memory in 1024-byte chunks before any type or size
            // check runs.
            val byteBuffer = ByteArrayOutputStream()
            val bufferSize = 1024
            val buffer = ByteArray(bufferSize)
            var len = 0
            inputStream.use {
                while (inputStream.read(buffer).also { len = it } != -1) {
                    byteBuffer.write(buffer, 0, len)
                }
            }
            val byteArray = byteBuffer.toByteArray()
            totalSize += byteArray.size
            // The type comes from the leading bytes, not the URI; an unrecognised header gives
            // null, which reaches the else branch below.
            val contentTypeString = URLConnection.guessContentTypeFromStream(ByteArrayInputStream(byteArray))

            val fileFormat: String? = when (contentTypeString) {
                "image/jpeg" -> ".jpg"
                "image/png" -> ".png"
                "image/bmp" -> ".bmp"
                else -> null
            }

            // A single file of any other type aborts the whole call, so no parts are returned.
            if (fileFormat == null) {
                throw FileNotAllowedException()
            }

            val contentType = contentTypeString.toMediaTypeOrNull()
            val requestFile = byteArray.toRequestBody(contentType, 0, byteArray.size)

            // Every part uses the form field "files"; a PNG at index 1 is named "supportPic1.png".
            val part = MultipartBody.Part.createFormData(
                "files",
                "supportPic" + index + "" + fileFormat,
                requestFile
            )
            list.add(part)
        }

        // The limit applies to the sum of all files and is checked only after every file is read,
        // so three 4,000,000-byte images total 12,000,000 and fail, though each alone would pass.
        if (totalSize > 9500000) {
            throw FileTooBigException()
        }

        return list
    }

    //Exception classes for error handling
    class FileNotAllowedException : RuntimeException()
    /**
     * Both are unchecked, letting callers of prepareMultipartParts tell a rejected type from an
     * oversized upload.
     */
    class FileTooBigException : RuntimeException()
}
