package repository

/** The order history, as the order list's view model names it. */
typealias ItemRepository = app.orders.OrderHistoryRepository
