package banners

/** A banner row of a list: a text with an optional icon (-1 for none). */
class BannerItem(val text: String, val icon: Int)
