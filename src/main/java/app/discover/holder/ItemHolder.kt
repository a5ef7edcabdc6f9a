package app.discover.holder

/** The name the given code imports for ItemHolder. */
typealias ItemHolder = items.ItemHolder
