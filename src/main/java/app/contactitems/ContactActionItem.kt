package app.contactitems

import app.contactlist.ContactListItem
import contactdata.ContactUsTopic

/** A contact-us row that starts a support request about [topic]. */
class ContactActionItem(val topic: ContactUsTopic) : ContactListItem {
    override val titleRes: Int get() = topic.titleRes
}
