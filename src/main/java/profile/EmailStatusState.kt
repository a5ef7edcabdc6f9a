package profile

import com.app.tgtg.model.remote.user.response.EmailStatusResponse

/** The user's email status as read from the server; null [response] when it could not be read. */
class EmailStatusState(@JvmField val response: EmailStatusResponse?)
