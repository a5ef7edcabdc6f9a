package app.ui.callbacks

/** An item screen, told when its item's "need to know" part has been shown. */
interface ItemViewCallbacks {
    fun onItemView()
}
