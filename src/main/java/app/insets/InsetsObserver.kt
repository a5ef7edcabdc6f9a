package app.insets

/** Follows a window's top and bottom insets; each new [Margins] keeps the one before it. */
class InsetsObserver {
    @JvmField
    var lastMargins: Margins? = null

    inner class Margins(@JvmField val top: Int, @JvmField val bottom: Int, @JvmField val previous: Margins?)
}
