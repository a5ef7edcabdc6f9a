package discoveritems

/** The name the given code imports for ItemHolder. */
typealias ItemHolder = items.ItemHolder
