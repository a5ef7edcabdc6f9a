package app.discover.view

/** Takes a tapped item card together with the adapter of its row. */
fun interface ItemConsumer<A, B> {
    fun accept(first: A, second: B)
}
