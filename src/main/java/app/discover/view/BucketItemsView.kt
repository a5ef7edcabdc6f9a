package app.discover.view

/** The item list of a Discover row, which can be handed the bucket's items again. */
interface BucketItemsView {
    fun showItems(items: List<Any>?, displayType: String?, fillerType: String?)
}
