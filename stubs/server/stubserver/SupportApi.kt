package stubserver

import com.app.tgtg.model.remote.OrderListResult
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.order.request.ListOrdersRequest
import com.app.tgtg.model.remote.support.request.ConsumerSupportRequest
import com.app.tgtg.model.remote.support.response.ConsumerSupportResponse
import com.app.tgtg.model.remote.support.response.SupportPictureUploadResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A picture uploaded for a support request (its bytes are not kept, only what they were). */
@Serializable
class SupportFile(val id: String, @SerialName("user_id") val userId: String, val name: String,
                  @SerialName("content_type") val contentType: String?, val size: Int)

/** A support request as the server keeps it. */
@Serializable
class SupportCase(val id: String, @SerialName("user_id") val userId: String, val request: ConsumerSupportRequest)

/** Contact us: the orders offered as receipts (active ones, then past ones), picture uploads and support requests. */
class SupportApi(private val server: StubServer) {
    init {
        server.post("api/order/v6/active") { call ->
            ok(OrderListResult(server.state.orders[call.user].orEmpty().filter { it.state == OrderState.ACTIVE }))
        }
        server.post("api/order/v6/inactive") { call ->
            val request = call.body<ListOrdersRequest>()
            val past = server.state.orders[call.user].orEmpty().filter { it.state != OrderState.ACTIVE }
            ok(OrderListResult(past.page(request.page - 1, request.pageSize)))
        }
        server.post("api/support/v2/uploading/files") { call ->
            val boundary = call.contentType?.substringAfter("boundary=", "")?.trim('"')
            if (boundary.isNullOrEmpty()) throw ServerError(400)
            val files = parts(String(call.body, Charsets.ISO_8859_1), boundary).mapIndexed { index, (headers, content) ->
                val name = Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: throw ServerError(400)
                val type = Regex("(?i)content-type: *(.+)").find(headers)?.groupValues?.get(1)?.trim()
                SupportFile("f-" + (server.state.supportFiles.size + index + 1), call.user, name, type, content.length)
            }
            server.state.supportFiles += files
            ok(SupportPictureUploadResponse(files.map { it.id }))
        }
        server.post("api/support/v2/consumer/") { call ->
            val request = call.body<ConsumerSupportRequest>()
            if (request.message.isBlank() || request.topic.isNullOrEmpty()) throw ServerError(400)
            if (request.orderId != null) server.state.order(call.user, request.orderId)
            val mine = server.state.supportFiles.filter { it.userId == call.user }.map { it.id }
            if (!mine.containsAll(request.fileIds)) throw ServerError(400)
            val case = SupportCase("s-" + (server.state.supportCases.size + 1), call.user, request)
            server.state.supportCases += case
            ok(ConsumerSupportResponse(case.id))
        }
    }

    /** The (headers, content) of each part of a multipart body. */
    private fun parts(body: String, boundary: String): List<Pair<String, String>> =
        body.split("--$boundary").drop(1).filter { !it.startsWith("--") }.map { part ->
            val start = part.removePrefix("\r\n")
            start.substringBefore("\r\n\r\n") to start.substringAfter("\r\n\r\n").removeSuffix("\r\n")
        }
}
