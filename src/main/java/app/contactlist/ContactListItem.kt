package app.contactlist

/** A row of the contact-us list. */
interface ContactListItem {
    val titleRes: Int
}
