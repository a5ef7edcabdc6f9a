package com.app.tgtg.model.remote.discover.response

/**
 * Intent extra keys (by name) for the bucket fields handed to the bucket screen.
 */
enum class DiscoverBucketAttrs {
    DISPLAY_TYPE,
    TITLE,
    FILLER_TYPE
}
