package contact

/** The "entryData" extra of contact us, as the help centre names it. */
typealias ContactUsEntry = contactdata.ContactUsEntryData
