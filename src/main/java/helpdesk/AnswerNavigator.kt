package helpdesk

import contactdata.ContactUsEntryData

/** The places an answer's follow-ups lead to; AnswerActivity opens them. */
interface AnswerNavigator {
    fun openOrderList()
    fun openContactUs(entry: ContactUsEntryData)
    fun openPrivacy()
    fun openLink(link: String, titleRes: Int)
    fun openStoreSignup()
}
