package items

/** The order-history repository, as ContactUsViewModel names it (the view model factory passes it). */
typealias ItemRepository = app.orders.OrderHistoryRepository
