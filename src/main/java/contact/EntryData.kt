package contact

/** What contact us is opened about, as the order view names it. */
typealias EntryData = contactdata.ContactUsEntryData
