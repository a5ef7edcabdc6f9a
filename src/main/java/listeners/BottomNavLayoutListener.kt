package listeners

/** Once the parcel details' bottom bar is laid out, their content is padded so the bar covers none of it. */
typealias BottomNavLayoutListener = items.GlobalLayoutListener
