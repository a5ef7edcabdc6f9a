package app.discover.state

import com.app.tgtg.model.remote.discover.response.DiscoverBucket

/** The bucket last tapped on Discover, handed to the bucket screen (the intent carries only its type and title). */
object DiscoverBucketHolder {
    var discoverDisplayTypeString: String = ""
    var discoverBucketItem: DiscoverBucket? = null
}
