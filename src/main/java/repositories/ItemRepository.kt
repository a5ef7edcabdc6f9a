package repositories

/** The name the given code imports for ItemRepository. */
typealias ItemRepository = app.repository.ItemRepository
