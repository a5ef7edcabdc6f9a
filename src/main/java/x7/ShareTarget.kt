package x7

/** The share buttons of the purchase success screen; each button carries its target as its tag. */
enum class ShareTarget {
    FACEBOOK, SNAPCHAT, INSTAGRAM, TWITTER, GENERIC
}
