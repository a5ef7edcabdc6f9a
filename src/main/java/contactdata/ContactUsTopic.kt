package contactdata

import com.app.tgtg.R

/** The subjects a support request can have; some need the order it is about. */
enum class ContactUsTopic(val titleRes: Int, val requiresOrder: Boolean) {
    ORDER_PROBLEM(R.string.contact_us_topic_order, true),
    PAYMENT(R.string.contact_us_topic_payment, true),
    ACCOUNT(R.string.contact_us_topic_account, false),
    OTHER(R.string.contact_us_topic_other, false)
}
