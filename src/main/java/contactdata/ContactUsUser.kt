package contactdata

/** Who a support request is from, as the form shows it. */
data class ContactUsUser(val name: String?, val email: String?)
