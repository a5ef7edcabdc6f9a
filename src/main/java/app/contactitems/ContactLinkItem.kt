package app.contactitems

import app.contactlist.ContactListItem

/** A contact-us row that opens [url]. */
class ContactLinkItem(override val titleRes: Int, val url: String) : ContactListItem
