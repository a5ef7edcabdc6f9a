package items

/** Told of each scroll of a paged list, with the position of its first visible row. */
fun interface PagingCallback {
    fun onScrolled(firstVisiblePosition: Int)
}
