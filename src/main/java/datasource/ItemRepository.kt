package datasource

/** The orders, as the order view's view model names them. */
typealias ItemRepository = app.orders.OrderHistoryRepository
