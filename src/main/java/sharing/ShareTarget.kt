package sharing

/** The name the given code imports for ShareTarget. */
typealias ShareTarget = x7.ShareTarget
